/*
 * Holds direct, typed references to the views of the product management layout, so callers can use
 * them without repeated lookups. Callers get an instance through inflate(), which inflates the
 * layout and may add it to a parent, or through bind() on a view that is already inflated. Both
 * paths end in bind(). bind() looks up each required child by ID in a fixed order and throws on
 * the first one that is absent, so a returned binding never holds a null view. Once built, nothing
 * in the binding changes, and getRoot() returns the view that was passed to bind().
 */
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
 * Every public field is final and non-null. The only constructor is private and is called only
 * from bind(), after all lookups have succeeded.
 */
public final class ActivityProductManageBinding implements ViewBinding {
    public final ConstraintLayout clSearch;
    public final EditText etSearchKey;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearchIcon;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView rvProduct;
    /**
     * Kept private and exposed only through getRoot(), as ViewBinding requires. It is the bound
     * view itself, cast to ConstraintLayout, not a child found by ID.
     */
    private final ConstraintLayout rootView;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView tvAll;
    public final TextView tvSearch;
    /**
     * These three fields are bound from tv_status_2320, tv_status_2321 and tv_status_2322 in that
     * order. Each is looked up on its own, and a missing one fails the whole bind.
     */
    public final TextView tvStatus2320;
    public final TextView tvStatus2321;
    public final TextView tvStatus2322;

    private ActivityProductManageBinding(ConstraintLayout rootView, ConstraintLayout clSearch, EditText etSearchKey, AppCompatImageView ivClear, AppCompatImageView ivSearchIcon, PageRefreshLayout refreshLayout, RecyclerView rvProduct, DslTabLayout tabLayout, TitleBar titleBar, TextView tvAll, TextView tvSearch, TextView tvStatus2320, TextView tvStatus2321, TextView tvStatus2322) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.etSearchKey = etSearchKey;
        this.ivClear = ivClear;
        this.ivSearchIcon = ivSearchIcon;
        this.refreshLayout = refreshLayout;
        this.rvProduct = rvProduct;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvAll = tvAll;
        this.tvSearch = tvSearch;
        this.tvStatus2320 = tvStatus2320;
        this.tvStatus2321 = tvStatus2321;
        this.tvStatus2322 = tvStatus2322;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with a null parent and no attaching, so the root is not given layout params built
     * for a parent.
     */
    public static ActivityProductManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate() returns the layout root rather than
        // parent, and bind() needs that root. parent is still passed so the root gets
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_product_manage, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. The view is added before bind() runs, so it stays attached even if
        // bind() then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductManageBinding bind(View view) {
        // id always holds the ID being looked up at that moment. When a lookup returns null, the
        // throw at the end can name exactly that view.
        int id = R.id.cl_search;
        // findChildViewById searches below view. A null result skips every nested branch and falls
        // straight through to the throw.
        ConstraintLayout clSearch = ViewBindings.findChildViewById(view, R.id.cl_search);
        if (clSearch != null) {
            id = R.id.et_search_key;
            EditText etSearchKey = ViewBindings.findChildViewById(view, R.id.et_search_key);
            if (etSearchKey != null) {
                id = R.id.iv_clear;
                AppCompatImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                if (ivClear != null) {
                    id = R.id.iv_search_icon;
                    AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(view, R.id.iv_search_icon);
                    if (ivSearchIcon != null) {
                        id = R.id.refresh_layout;
                        PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout);
                        if (refreshLayout != null) {
                            id = R.id.rv_product;
                            RecyclerView rvProduct = ViewBindings.findChildViewById(view, R.id.rv_product);
                            if (rvProduct != null) {
                                id = R.id.tab_layout;
                                DslTabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
                                if (tabLayout != null) {
                                    id = R.id.title_bar;
                                    TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                                    if (titleBar != null) {
                                        id = R.id.tv_all;
                                        TextView tvAll = ViewBindings.findChildViewById(view, R.id.tv_all);
                                        if (tvAll != null) {
                                            id = R.id.tv_search;
                                            TextView tvSearch = ViewBindings.findChildViewById(view, R.id.tv_search);
                                            if (tvSearch != null) {
                                                id = R.id.tv_status_2320;
                                                TextView tvStatus2320 = ViewBindings.findChildViewById(view, R.id.tv_status_2320);
                                                if (tvStatus2320 != null) {
                                                    id = R.id.tv_status_2321;
                                                    TextView tvStatus2321 = ViewBindings.findChildViewById(view, R.id.tv_status_2321);
                                                    if (tvStatus2321 != null) {
                                                        id = R.id.tv_status_2322;
                                                        TextView tvStatus2322 = ViewBindings.findChildViewById(view, R.id.tv_status_2322);
                                                        if (tvStatus2322 != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The cast assumes the bound view is a
                                                            // ConstraintLayout and throws a ClassCastException
                                                            // for any other type.
                                                            return new ActivityProductManageBinding((ConstraintLayout) view, clSearch, etSearchKey, ivClear, ivSearchIcon, refreshLayout, rvProduct, tabLayout, titleBar, tvAll, tvSearch, tvStatus2320, tvStatus2321, tvStatus2322);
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
        // Example: if tab_layout is absent, id was last set to R.id.tab_layout, so getResourceName
        // returns its full package:type/entry name for the message. Every ID checked before it was
        // present.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
