/*
 * Wraps the inflated layout_common_error tree so callers can reach its LinearLayout root and its
 * single error TextView without repeating lookups. Each inflate overload builds the tree and
 * passes the root to bind. bind finds the text view by id, casts the root and constructs the
 * holder, which callers then read through getRoot and tvErrorTips. A layout lacking that text view
 * makes bind throw instead of returning a holder with a null field.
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

import com.lorveto.merchant.R;

public final class LayoutCommonErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once, from the view bind found, so it is never null on a constructed instance.
     */
    @NonNull
    public final TextView tvErrorTips;

    private LayoutCommonErrorBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView tvErrorTips) {
        this.rootView = rootView;
        this.tvErrorTips = tvErrorTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached; the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // Inflation never attaches; parent only lets LayoutInflater build layout params for the
        // root. The view is added below only on request, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonErrorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_error_tips;
            TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutCommonErrorBinding((LinearLayout) rootView, tvErrorTips);
        }
        // Reached only through the break, with id still set to the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
