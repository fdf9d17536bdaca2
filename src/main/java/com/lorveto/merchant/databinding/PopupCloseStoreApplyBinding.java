/*
 * Binds popup_close_store_apply, whose ShapeLinearLayout root holds seven TextViews and one
 * ShapeTextView, each exposed as a public final field. inflate builds the tree, and bind resolves
 * the eight children in a fixed order, casts the root and constructs the holder. Because the
 * constructor is private, every instance passes that check. The binding writes no content; callers
 * set text on the fields after binding. An absent id stops bind at that point with a
 * NullPointerException naming it.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class PopupCloseStoreApplyBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Seven of the eight views are plain TextViews, so bind checks only that each id is present,
     * not that the ids are matched to the intended fields.
     */
    @NonNull
    public final TextView tvCanClose;

    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final TextView tvStoreCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaitEnterAccountOrderCount;

    @NonNull
    public final TextView tvWaitSettlementMoney;

    @NonNull
    public final TextView tvWaitVerifyOrderCount;

    /**
     * The only ShapeTextView here; a plain TextView under tv_yes fails bind with
     * ClassCastException at its lookup, not with the missing-id message.
     */
    @NonNull
    public final ShapeTextView tvYes;

    /**
     * Parameter order must match the call in bind; since seven arguments share the TextView type,
     * swapping two still compiles but binds the wrong views.
     */
    private PopupCloseStoreApplyBinding(@NonNull ShapeLinearLayout rootView,
                                        @NonNull TextView tvCanClose,
                                        @NonNull TextView tvProductCount,
                                        @NonNull TextView tvStoreCount,
                                        @NonNull TextView tvTitle,
                                        @NonNull TextView tvWaitEnterAccountOrderCount,
                                        @NonNull TextView tvWaitSettlementMoney,
                                        @NonNull TextView tvWaitVerifyOrderCount,
                                        @NonNull ShapeTextView tvYes) {
        this.rootView = rootView;
        this.tvCanClose = tvCanClose;
        this.tvProductCount = tvProductCount;
        this.tvStoreCount = tvStoreCount;
        this.tvTitle = tvTitle;
        this.tvWaitEnterAccountOrderCount = tvWaitEnterAccountOrderCount;
        this.tvWaitSettlementMoney = tvWaitSettlementMoney;
        this.tvWaitVerifyOrderCount = tvWaitVerifyOrderCount;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCloseStoreApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is outside any hierarchy until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCloseStoreApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent is passed only so the inflater can build layout params; attaching is done by hand
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_close_store_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCloseStoreApplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Each step sets id before searching, so the message names the first child that is
            // missing. For example, if tv_can_close and tv_product_count exist but tv_store_count
            // does not, the exception names tv_store_count and the five later ids are skipped.
            id = R.id.tv_can_close;
            TextView tvCanClose = ViewBindings.findChildViewById(rootView, id);
            if (tvCanClose == null) {
                break missingId;
            }

            id = R.id.tv_product_count;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tv_store_count;
            TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wait_enter_account_order_count;
            TextView tvWaitEnterAccountOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitEnterAccountOrderCount == null) {
                break missingId;
            }

            id = R.id.tv_wait_settlement_money;
            TextView tvWaitSettlementMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitSettlementMoney == null) {
                break missingId;
            }

            id = R.id.tv_wait_verify_order_count;
            TextView tvWaitVerifyOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitVerifyOrderCount == null) {
                break missingId;
            }

            // Final lookup; reaching the return below means all eight views were found.
            id = R.id.tv_yes;
            ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout; any other root throws ClassCastException even
            // though every child was found.
            return new PopupCloseStoreApplyBinding((ShapeLinearLayout) rootView, tvCanClose,
                    tvProductCount, tvStoreCount, tvTitle, tvWaitEnterAccountOrderCount,
                    tvWaitSettlementMoney, tvWaitVerifyOrderCount, tvYes);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
