/*
 * Binds popup_comment_appeal_result, whose ShapeLinearLayout root holds an AppCompatImageView for
 * the result status, a nested LinearLayout and seven TextViews. Both inflate overloads call bind.
 * bind fetches the nine children by id in a fixed order, casts the root and builds the holder
 * through the private constructor, so every field of a returned instance is set. Callers fill
 * these views after binding; nothing here reads or writes their content. If an id has no view,
 * bind throws a NullPointerException naming the first such id, and the ids after it are never
 * looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.merchant.R;

public final class PopupCommentAppealResultBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Its declared type is checked when bind assigns the lookup result; a different view class
     * under iv_result_status throws ClassCastException rather than the missing-id error.
     */
    @NonNull
    public final AppCompatImageView ivResultStatus;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvResultStatus;

    /**
     * tvSellerError, tvSellerErrorReason, tvSpurious and tvSpuriousReason are all plain TextViews,
     * so only their ids keep them apart; bind cannot tell if two of them are swapped in the
     * layout.
     */
    @NonNull
    public final TextView tvSellerError;

    @NonNull
    public final TextView tvSellerErrorReason;

    @NonNull
    public final TextView tvSpurious;

    @NonNull
    public final TextView tvSpuriousReason;

    @NonNull
    public final TextView tvStatusDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional and mostly the same type, so the order here must match the call in
     * bind exactly; a swap compiles cleanly but binds the wrong views to the fields.
     */
    private PopupCommentAppealResultBinding(@NonNull ShapeLinearLayout rootView,
                                            @NonNull AppCompatImageView ivResultStatus,
                                            @NonNull LinearLayout llContainer,
                                            @NonNull TextView tvResultStatus,
                                            @NonNull TextView tvSellerError,
                                            @NonNull TextView tvSellerErrorReason,
                                            @NonNull TextView tvSpurious,
                                            @NonNull TextView tvSpuriousReason,
                                            @NonNull TextView tvStatusDesc,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivResultStatus = ivResultStatus;
        this.llContainer = llContainer;
        this.tvResultStatus = tvResultStatus;
        this.tvSellerError = tvSellerError;
        this.tvSellerErrorReason = tvSellerErrorReason;
        this.tvSpurious = tvSpurious;
        this.tvSpuriousReason = tvSpuriousReason;
        this.tvStatusDesc = tvStatusDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCommentAppealResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommentAppealResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent only supplies layout params for the root; attaching is done separately below and
        // fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.popup_comment_appeal_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommentAppealResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if iv_result_status and ll_container
            // resolve but tv_result_status does not, id is left holding tv_result_status and the
            // six later ids are never searched.
            id = R.id.iv_result_status;
            AppCompatImageView ivResultStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivResultStatus == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_result_status;
            TextView tvResultStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvResultStatus == null) {
                break missingId;
            }

            id = R.id.tv_seller_error;
            TextView tvSellerError = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerError == null) {
                break missingId;
            }

            id = R.id.tv_seller_error_reason;
            TextView tvSellerErrorReason = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerErrorReason == null) {
                break missingId;
            }

            id = R.id.tv_spurious;
            TextView tvSpurious = ViewBindings.findChildViewById(rootView, id);
            if (tvSpurious == null) {
                break missingId;
            }

            id = R.id.tv_spurious_reason;
            TextView tvSpuriousReason = ViewBindings.findChildViewById(rootView, id);
            if (tvSpuriousReason == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
                break missingId;
            }

            // Last of the nine lookups; passing it means every child was found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ShapeLinearLayout, even when all
            // children were found.
            return new PopupCommentAppealResultBinding((ShapeLinearLayout) rootView, ivResultStatus,
                    llContainer, tvResultStatus, tvSellerError, tvSellerErrorReason, tvSpurious,
                    tvSpuriousReason, tvStatusDesc, tvTitle);
        }
        // id still holds the lookup that returned null, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
