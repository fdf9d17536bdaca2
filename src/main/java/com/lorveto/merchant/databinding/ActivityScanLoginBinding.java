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

/**
 * Binding for activity_scan_login. main and the private root are the same ConstraintLayout object.
 */
public final class ActivityScanLoginBinding implements ViewBinding {
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    public final ShapeTextView tvCancel;
    public final ShapeTextView tvYes;

    /**
     * constraintLayout and constraintLayout2 are always the same instance here, so changes through
     * main also change getRoot().
     */
    private ActivityScanLoginBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TitleBar titleBar, ShapeTextView shapeTextView, ShapeTextView shapeTextView2) {
        this.rootView = constraintLayout;
        this.main = constraintLayout2;
        this.titleBar = titleBar;
        this.tvCancel = shapeTextView;
        this.tvYes = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScanLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so the root, not viewGroup, is returned and bound. viewGroup must be
     * non-null when attachToParent is true.
     */
    public static ActivityScanLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_scan_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityScanLoginBinding bind(View view) {
        // The cast runs before any lookup, so a wrong root type throws ClassCastException before a
        // missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // There is no lookup for main, because it is the root view itself and findChildViewById
        // searches only beneath it.
        int id = R.id.title_bar;
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBar != null) {
            id = R.id.tv_cancel;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (shapeTextView != null) {
                id = R.id.tv_yes;
                ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_yes);
                if (shapeTextView2 != null) {
                    // The root is passed twice to fill both rootView and main.
                    return new ActivityScanLoginBinding(constraintLayout, constraintLayout, titleBar, shapeTextView, shapeTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
