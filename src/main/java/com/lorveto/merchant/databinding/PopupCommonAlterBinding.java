/*
 * Binds popup_common_alter, whose ShapeLinearLayout root holds title and content TextViews and a
 * ShapeTextView button. inflate produces the tree, and bind resolves tv_content, tv_title and
 * tv_yes in that order before casting the root and building the holder. A missing child stops bind
 * at the first absent id with a NullPointerException naming it.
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

public final class PopupCommonAlterBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The declared type is enforced when bind assigns the result, so a plain TextView under tv_yes
     * throws ClassCastException instead of the missing-id exception.
     */
    @NonNull
    public final ShapeTextView tvYes;

    /**
     * tvContent and tvTitle are adjacent parameters of the same type; swapping them in the call
     * from bind would compile and silently exchange the two fields.
     */
    private PopupCommonAlterBinding(@NonNull ShapeLinearLayout rootView,
                                    @NonNull TextView tvContent, @NonNull TextView tvTitle,
                                    @NonNull ShapeTextView tvYes) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCommonAlterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommonAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // The inflater is told never to attach, so adding is done by hand below, and a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_common_alter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommonAlterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Checked in order: if tv_content resolves but tv_title does not, id holds tv_title
            // when the block is left, and tv_yes is never looked up.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout, or this cast throws after all three lookups
            // have succeeded.
            return new PopupCommonAlterBinding((ShapeLinearLayout) rootView, tvContent, tvTitle,
                    tvYes);
        }
        // Only a break reaches this line, so id always names the failed view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
