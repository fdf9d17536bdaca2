/*
 * Binds the scan login layout and exposes its root ConstraintLayout both through getRoot() and as
 * the public main field. bind() casts the given view to the root type, then looks up the title bar
 * and two ShapeTextViews, tv_cancel and tv_yes, throwing on the first one that is missing.
 * inflate() only inflates, attaches if asked, and delegates to bind().
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityScanLoginBinding implements ViewBinding {
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final ShapeTextView tvCancel;
    public final ShapeTextView tvYes;

    /**
     * rootView and main are always the same instance here, so changes through
     * main also change getRoot().
     */
    private ActivityScanLoginBinding(ConstraintLayout rootView, ConstraintLayout main, TitleBar titleBar, ShapeTextView tvCancel, ShapeTextView tvYes) {
        this.rootView = rootView;
        this.main = main;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvYes = tvYes;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScanLoginBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the root, not parent, is returned and bound. parent must be
     * non-null when attachToParent is true.
     */
    public static ActivityScanLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanLoginBinding bind(View view) {
        // The cast runs before any lookup, so a view of another type throws a ClassCastException
        // even if all its children exist. main is never looked up by ID.
        ConstraintLayout main = (ConstraintLayout) view;
        int id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBar != null) {
            id = R.id.tv_cancel;
            ShapeTextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (tvCancel != null) {
                id = R.id.tv_yes;
                ShapeTextView tvYes = ViewBindings.findChildViewById(view, R.id.tv_yes);
                if (tvYes != null) {
                    // Only three lookups gate construction. main needs none because it is view
                    // itself.
                    return new ActivityScanLoginBinding(main, main, titleBar, tvCancel, tvYes);
                }
            }
        }
        // id was last set to the lookup that returned null. For example, it is R.id.tv_yes when
        // only tv_yes is missing, because title_bar and tv_cancel passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
