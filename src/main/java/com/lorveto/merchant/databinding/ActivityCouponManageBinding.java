/*
 * Gives typed access to the views of the activity_coupon_manage layout. The inflate overloads
 * create the tree and delegate to bind, which can also be called on a view inflated elsewhere.
 * bind finds twelve required children by id in a fixed order and builds the instance through the
 * private constructor. If any lookup fails, it throws a NullPointerException naming that id
 * instead, so every public field of a returned instance is non-null.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityCouponManageBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot and not as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final AppCompatImageView ivArrowStatus;
    @NonNull
    public final AppCompatImageView ivArrowType;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvCoupon;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvFilterStatus;
    @NonNull
    public final TextView tvFilterType;
    @NonNull
    public final ShapeTextView tvYes;
    /**
     * Called only from bind once all twelve children are known to be non-null.
     */
    private ActivityCouponManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
            @NonNull AppCompatImageView ivArrowStatus, @NonNull AppCompatImageView ivArrowType,
            @NonNull LinearLayout llStatus, @NonNull LinearLayout llType,
            @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvCoupon,
            @NonNull TitleBar titleBar, @NonNull TextView tvFilterStatus,
            @NonNull TextView tvFilterType, @NonNull ShapeTextView tvYes) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.ivArrowStatus = ivArrowStatus;
        this.ivArrowType = ivArrowType;
        this.llStatus = llStatus;
        this.llType = llType;
        this.refreshLayout = refreshLayout;
        this.rvCoupon = rvCoupon;
        this.titleBar = titleBar;
        this.tvFilterStatus = tvFilterStatus;
        this.tvFilterType = tvFilterType;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so this returns the layout root
        // rather than the parent. The parent still lets the inflater create matching layout
        // params, and attaching is done by hand below so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_coupon_manage, parent, false);
        // With true, the parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponManageBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup leaves this block by break, bypassing the return. Falling off the end
        // of the block is therefore the only way to reach the error path.
        missingId: {
            // The order here decides which id is reported when several views are missing. For
            // example, with both ll_type and tv_yes absent, the break happens at ll_type and that
            // name ends up in the message.
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_arrow_status;
            AppCompatImageView ivArrowStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowStatus == null) {
                break missingId;
            }

            id = R.id.iv_arrow_type;
            AppCompatImageView ivArrowType = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowType == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_coupon;
            RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (rvCoupon == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_filter_status;
            TextView tvFilterStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterStatus == null) {
                break missingId;
            }

            id = R.id.tv_filter_type;
            TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterType == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A layout with a different root type fails here
            // with ClassCastException, after all child checks have passed.
            return new ActivityCouponManageBinding((ConstraintLayout) rootView, clBottom, clTop,
                    ivArrowStatus, ivArrowType, llStatus, llType, refreshLayout, rvCoupon, titleBar,
                    tvFilterStatus, tvFilterType, tvYes);
        }
        // id still holds the last value assigned before the break, which is the failed lookup.
        // getResourceName formats it as package:type/entry, so a missing cl_top yields a message
        // ending in id/cl_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
