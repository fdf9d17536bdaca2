package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

/**
 * Holds the required views of activity_return_money_record. Each field is assigned once in the
 * constructor, and the root is a LinearLayout rather than a ConstraintLayout.
 */
public final class ActivityReturnMoneyRecordBinding implements ViewBinding {
    public final ConstraintLayout clTop;
    public final EditText etSearchKey;
    public final AppCompatImageView ivArrowDate;
    public final AppCompatImageView ivArrowStatus;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearchIcon;
    public final LinearLayout llDate;
    public final LinearLayout llStatus;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView rvRecord;
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvDate;
    public final TextView tvSearch;
    public final TextView tvStatus;

    /**
     * Only bind() calls this, and only after all fifteen views were found, so no field is null.
     * The argument order must match the call in bind(). The three LinearLayout parameters are easy
     * to swap, since the first is the root and the next two are ll_date and ll_status.
     */
    private ActivityReturnMoneyRecordBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, EditText editText, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout2, LinearLayout linearLayout3, PageRefreshLayout pageRefreshLayout, RecyclerView recyclerView, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.clTop = constraintLayout;
        this.etSearchKey = editText;
        this.ivArrowDate = appCompatImageView;
        this.ivArrowStatus = appCompatImageView2;
        this.ivClear = appCompatImageView3;
        this.ivSearchIcon = appCompatImageView4;
        this.llDate = linearLayout2;
        this.llStatus = linearLayout3;
        this.refreshLayout = pageRefreshLayout;
        this.rvRecord = recyclerView;
        this.titleBar = titleBar;
        this.tvDate = textView;
        this.tvSearch = textView2;
        this.tvStatus = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a container, the root's layout_
     * attributes are not resolved into layout params until it is added somewhere.
     */
    public static ActivityReturnMoneyRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityReturnMoneyRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, which bind()
        // expects. Passing viewGroup still lets the inflater create layout params for that parent.
        View inflate = layoutInflater.inflate(R.layout.activity_return_money_record, viewGroup, false);
        // Attaching is done here by hand. viewGroup must then be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Every child below is required, and a null result from any lookup ends in the exception at
     * the bottom. The view passed in must be the LinearLayout root of this layout, or the cast in
     * the return throws ClassCastException.
     */
    public static ActivityReturnMoneyRecordBinding bind(View view) {
        // id always holds the lookup in progress. When the chain falls through, the message names
        // the first absent view in this order, not every missing one.
        int id = R.id.cl_top;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_top);
        if (constraintLayout != null) {
            id = R.id.et_search_key;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_search_key);
            if (editText != null) {
                id = R.id.iv_arrow_date;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_date);
                if (appCompatImageView != null) {
                    id = R.id.iv_arrow_status;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_status);
                    if (appCompatImageView2 != null) {
                        id = R.id.iv_clear;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_clear);
                        if (appCompatImageView3 != null) {
                            id = R.id.iv_search_icon;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_search_icon);
                            if (appCompatImageView4 != null) {
                                id = R.id.ll_date;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_date);
                                if (linearLayout != null) {
                                    id = R.id.ll_status;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_status);
                                    if (linearLayout2 != null) {
                                        id = R.id.refresh_layout;
                                        PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                        if (pageRefreshLayout != null) {
                                            id = R.id.rv_record;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_record);
                                            if (recyclerView != null) {
                                                id = R.id.title_bar;
                                                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
                                                if (titleBar != null) {
                                                    id = R.id.tv_date;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                                                    if (textView != null) {
                                                        id = R.id.tv_search;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_search);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_status;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                                            if (textView3 != null) {
                                                                // The first argument is the root itself, while
                                                                // linearLayout and linearLayout2 are the ll_date and
                                                                // ll_status children found above.
                                                                return new ActivityReturnMoneyRecordBinding((LinearLayout) view, constraintLayout, editText, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout, linearLayout2, pageRefreshLayout, recyclerView, titleBar, textView, textView2, textView3);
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
        }
        // Only reached after a failed lookup; id is turned into its package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
