/*
 * Binds popup_common_confirm, whose ShapeLinearLayout root holds title and content TextViews and
 * two ShapeTextViews, tvLeft and tvRight. Both inflate overloads end in bind. bind checks
 * tv_content, tv_left, tv_right and tv_title in that order, casts the root and builds the holder.
 * Callers then read the four public final fields and show getRoot. The first absent id ends bind
 * with a NullPointerException carrying its resource name.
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

public final class PopupCommonConfirmBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * tvLeft and tvRight share a type and differ only by id, so bind cannot detect if the layout
     * swaps them.
     */
    @NonNull
    public final ShapeTextView tvLeft;

    @NonNull
    public final ShapeTextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and positional: the call in bind must keep tvLeft before tvRight, because exchanging
     * two same-typed arguments compiles but binds the wrong views.
     */
    private PopupCommonConfirmBinding(@NonNull ShapeLinearLayout rootView,
                                      @NonNull TextView tvContent, @NonNull ShapeTextView tvLeft,
                                      @NonNull ShapeTextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the dialog root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent only lends layout params here; the view is added below only on request, which
        // fails if parent is null.
        View root = inflater.inflate(R.layout.popup_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommonConfirmBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups stop at the first miss. For example, if tv_content and tv_left exist but
            // tv_right does not, the exception names tv_right and tv_title is not checked.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left;
            ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ShapeLinearLayout throws ClassCastException here.
            return new PopupCommonConfirmBinding((ShapeLinearLayout) rootView, tvContent, tvLeft,
                    tvRight, tvTitle);
        }
        // id still holds the lookup that failed, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
