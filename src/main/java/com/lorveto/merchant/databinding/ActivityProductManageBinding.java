package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

/**
 * Holds the required views of activity_product_manage. Every field is set once in the constructor,
 * so a binding always refers to one inflated tree.
 */
public final class ActivityProductManageBinding implements ViewBinding {
    public final ConstraintLayout clSearch;
    public final EditText etSearchKey;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearchIcon;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView rvProduct;
    private final ConstraintLayout rootView;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView tvAll;
    public final TextView tvSearch;
    public final TextView tvStatus2320;
    public final TextView tvStatus2321;
    public final TextView tvStatus2322;

    /**
     * Only bind() calls this, after every argument has been checked for null, so no field of a
     * built binding is null. The first argument is the layout root, kept private behind getRoot().
     */
    private ActivityProductManageBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, PageRefreshLayout pageRefreshLayout, RecyclerView recyclerView, DslTabLayout dslTabLayout, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.clSearch = constraintLayout2;
        this.etSearchKey = editText;
        this.ivClear = appCompatImageView;
        this.ivSearchIcon = appCompatImageView2;
        this.refreshLayout = pageRefreshLayout;
        this.rvProduct = recyclerView;
        this.tabLayout = dslTabLayout;
        this.titleBar = titleBar;
        this.tvAll = textView;
        this.tvSearch = textView2;
        this.tvStatus2320 = textView3;
        this.tvStatus2321 = textView4;
        this.tvStatus2322 = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from. The root's
     * layout_ attributes take effect only once something attaches it.
     */
    public static ActivityProductManageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProductManageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate() returns the layout root rather than
        // viewGroup, and bind() needs that root. viewGroup is still passed so the root gets
        // matching layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_product_manage, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. The view
     * must be this layout's ConstraintLayout root, or the cast in the return throws
     * ClassCastException.
     */
    public static ActivityProductManageBinding bind(View view) {
        // id is updated before every lookup so that the exception below names the first view that
        // is missing. Reordering the lookups changes which id gets reported when several are
        // absent.
        int id = R.id.cl_search;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_search);
        if (constraintLayout != null) {
            id = R.id.et_search_key;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_search_key);
            if (editText != null) {
                id = R.id.iv_clear;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_clear);
                if (appCompatImageView != null) {
                    id = R.id.iv_search_icon;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_search_icon);
                    if (appCompatImageView2 != null) {
                        id = R.id.refresh_layout;
                        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                        if (pageRefreshLayout != null) {
                            id = R.id.rv_product;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_product);
                            if (recyclerView != null) {
                                id = R.id.tab_layout;
                                DslTabLayout dslTabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                if (dslTabLayout != null) {
                                    id = R.id.title_bar;
                                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                                    if (titleBar != null) {
                                        id = R.id.tv_all;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_all);
                                        if (textView != null) {
                                            id = R.id.tv_search;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_search);
                                            if (textView2 != null) {
                                                id = R.id.tv_status_2320;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status_2320);
                                                if (textView3 != null) {
                                                    id = R.id.tv_status_2321;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status_2321);
                                                    if (textView4 != null) {
                                                        id = R.id.tv_status_2322;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status_2322);
                                                        if (textView5 != null) {
                                                            return new ActivityProductManageBinding((ConstraintLayout) view, constraintLayout, editText, appCompatImageView, appCompatImageView2, pageRefreshLayout, recyclerView, dslTabLayout, titleBar, textView, textView2, textView3, textView4, textView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
