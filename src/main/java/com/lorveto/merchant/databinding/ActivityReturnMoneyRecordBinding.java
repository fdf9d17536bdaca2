/*
 * Holds typed references to the views of the return money record layout, whose root is a
 * LinearLayout. inflate() builds the layout from resources and hands its root to bind(). bind()
 * can also be called directly on a view inflated elsewhere. It resolves fourteen child views in a
 * fixed order and throws on the first missing one, so every field of a returned binding is
 * non-null. After construction the binding is never changed.
 */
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
 * Only bind() can create instances, since the constructor is private. That keeps the rule that
 * every view is present in one place.
 */
public final class ActivityReturnMoneyRecordBinding implements ViewBinding {
    public final ConstraintLayout clTop;
    public final EditText etSearchKey;
    public final AppCompatImageView ivArrowDate;
    public final AppCompatImageView ivArrowStatus;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearchIcon;
    /**
     * llDate and llStatus are LinearLayout children of the root. They share rootView's type but
     * are separate views.
     */
    public final LinearLayout llDate;
    public final LinearLayout llStatus;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView rvRecord;
    /**
     * Typed as LinearLayout, so getRoot() returns this narrower type instead of View and callers
     * need no cast.
     */
    private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final TextView tvDate;
    public final TextView tvSearch;
    public final TextView tvStatus;

    private ActivityReturnMoneyRecordBinding(LinearLayout rootView, ConstraintLayout clTop, EditText etSearchKey, AppCompatImageView ivArrowDate, AppCompatImageView ivArrowStatus, AppCompatImageView ivClear, AppCompatImageView ivSearchIcon, LinearLayout llDate, LinearLayout llStatus, PageRefreshLayout refreshLayout, RecyclerView rvRecord, TitleBar titleBar, TextView tvDate, TextView tvSearch, TextView tvStatus) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.etSearchKey = etSearchKey;
        this.ivArrowDate = ivArrowDate;
        this.ivArrowStatus = ivArrowStatus;
        this.ivClear = ivClear;
        this.ivSearchIcon = ivSearchIcon;
        this.llDate = llDate;
        this.llStatus = llStatus;
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvSearch = tvSearch;
        this.tvStatus = tvStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
     * from a parent.
     */
    public static ActivityReturnMoneyRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReturnMoneyRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, which bind()
        // expects. Passing parent still lets the inflater create layout params for that parent.
        View root = inflater.inflate(R.layout.activity_return_money_record, parent, false);
        // Attaching is done here by hand. parent must then be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be a LinearLayout with every required ID below it. The lookups search only its
     * descendants, and the cast before construction is not checked in advance.
     */
    public static ActivityReturnMoneyRecordBinding bind(View view) {
        // Lookups run in alphabetical order of ID name, from cl_top to tv_status. The view
        // reported missing is therefore the alphabetically first absent one, not the first in
        // screen order.
        int id = R.id.cl_top;
        ConstraintLayout clTop = ViewBindings.findChildViewById(view, R.id.cl_top);
        if (clTop != null) {
            id = R.id.et_search_key;
            EditText etSearchKey = ViewBindings.findChildViewById(view, R.id.et_search_key);
            if (etSearchKey != null) {
                id = R.id.iv_arrow_date;
                AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(view, R.id.iv_arrow_date);
                if (ivArrowDate != null) {
                    id = R.id.iv_arrow_status;
                    AppCompatImageView ivArrowStatus = ViewBindings.findChildViewById(view, R.id.iv_arrow_status);
                    if (ivArrowStatus != null) {
                        id = R.id.iv_clear;
                        AppCompatImageView ivClear = ViewBindings.findChildViewById(view, R.id.iv_clear);
                        if (ivClear != null) {
                            id = R.id.iv_search_icon;
                            AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(view, R.id.iv_search_icon);
                            if (ivSearchIcon != null) {
                                id = R.id.ll_date;
                                LinearLayout llDate = ViewBindings.findChildViewById(view, R.id.ll_date);
                                if (llDate != null) {
                                    id = R.id.ll_status;
                                    LinearLayout llStatus = ViewBindings.findChildViewById(view, R.id.ll_status);
                                    if (llStatus != null) {
                                        id = R.id.refresh_layout;
                                        // refresh_layout and rv_record are found independently.
                                        // bind() does not check that the list sits inside the
                                        // refresh layout.
                                        PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                        if (refreshLayout != null) {
                                            id = R.id.rv_record;
                                            RecyclerView rvRecord = ViewBindings.findChildViewById(view, R.id.rv_record);
                                            if (rvRecord != null) {
                                                id = R.id.title_bar;
                                                TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                                                if (titleBar != null) {
                                                    id = R.id.tv_date;
                                                    TextView tvDate = ViewBindings.findChildViewById(view, R.id.tv_date);
                                                    if (tvDate != null) {
                                                        id = R.id.tv_search;
                                                        TextView tvSearch = ViewBindings.findChildViewById(view, R.id.tv_search);
                                                        if (tvSearch != null) {
                                                            id = R.id.tv_status;
                                                            TextView tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status);
                                                            if (tvStatus != null) {
                                                                // The first argument is the root itself, while
                                                                // llDate and llStatus are the ll_date and
                                                                // ll_status children found above.
                                                                return new ActivityReturnMoneyRecordBinding((LinearLayout) view, clTop, etSearchKey, ivArrowDate, ivArrowStatus, ivClear, ivSearchIcon, llDate, llStatus, refreshLayout, rvRecord, titleBar, tvDate, tvSearch, tvStatus);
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
        // Example: if both ll_date and tv_status are missing, ll_date is reached first and the
        // chain stops there. The message names only ll_date, and tv_status is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
