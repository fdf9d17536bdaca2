/*
 * Binds layout_verify_order_error, which has a LinearLayout root, a ShapeTextView used to continue
 * and a TextView for the error reason. inflate creates the tree and passes it to bind. bind looks
 * up both children in turn, casts the root and builds the holder whose public final fields callers
 * read. If either child is absent, bind stops at that child and throws a NullPointerException
 * naming its id.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class LayoutVerifyOrderErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The field type is enforced when bind assigns the lookup result, so a view of another class
     * under tv_continue throws ClassCastException there rather than the missing-id error.
     */
    @NonNull
    public final ShapeTextView tvContinue;

    @NonNull
    public final TextView tvErrorReason;

    private LayoutVerifyOrderErrorBinding(@NonNull LinearLayout rootView,
                                          @NonNull ShapeTextView tvContinue,
                                          @NonNull TextView tvErrorReason) {
        this.rootView = rootView;
        this.tvContinue = tvContinue;
        this.tvErrorReason = tvErrorReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVerifyOrderErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVerifyOrderErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent is used for layout params only; attaching is done below, so attachToParent true
        // with a null parent fails.
        View root = inflater.inflate(R.layout.layout_verify_order_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVerifyOrderErrorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss.
            id = R.id.tv_continue;
            ShapeTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            // For example, if tv_continue exists but tv_error_reason does not, id now holds
            // tv_error_reason when the block is left, and that name appears in the exception.
            id = R.id.tv_error_reason;
            TextView tvErrorReason = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorReason == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new LayoutVerifyOrderErrorBinding((LinearLayout) rootView, tvContinue,
                    tvErrorReason);
        }
        // Only a break reaches this line, so id is always the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
