/*
 * Binds the scan code error layout: a ConstraintLayout root holding a title bar and a
 * ShapeTextView with ID tv_continue. Both inflate() overloads end in bind(). bind() finds the two
 * children by ID and throws if one is absent, and the returned binding keeps them and the root in
 * final fields.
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

public final class ActivityScanCodeErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;
    /**
     * Typed as ShapeTextView to match the view class in the layout. If the types differed, the
     * assignment from findChildViewById would throw a ClassCastException.
     */
    public final ShapeTextView tvContinue;

    private ActivityScanCodeErrorBinding(ConstraintLayout rootView, TitleBar titleBar, ShapeTextView tvContinue) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvContinue = tvContinue;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityScanCodeErrorBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the inflated root is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind() receives the layout root. Manual attaching needs a
     * non-null parent.
     */
    public static ActivityScanCodeErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_code_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanCodeErrorBinding bind(View view) {
        // Lookup order is title_bar, then tv_continue. id records which one was being searched
        // when a lookup failed.
        int id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
        if (titleBar != null) {
            id = R.id.tv_continue;
            ShapeTextView tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue);
            if (tvContinue != null) {
                return new ActivityScanCodeErrorBinding((ConstraintLayout) view, titleBar, tvContinue);
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
