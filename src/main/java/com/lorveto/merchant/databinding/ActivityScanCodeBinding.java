/*
 * Binds the scan code layout: a ConstraintLayout root holding a title bar and a
 * FragmentContainerView. inflate() inflates the layout and passes its root to bind(). bind() looks
 * up both children by ID and throws if either is missing, so both public fields are always set.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityScanCodeBinding implements ViewBinding {
    /**
     * Only the host view. Nothing in this class adds a fragment to it.
     */
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;
    public final TitleBar titleBar;

    private ActivityScanCodeBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, TitleBar titleBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the three-argument inflate() with no parent and no attaching.
     */
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that the root, not parent, reaches bind(). If
     * attachToParent is true, parent must not be null.
     */
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScanCodeBinding bind(View view) {
        // fragment_container is checked before title_bar, so when both are missing the exception
        // names fragment_container.
        int id = R.id.fragment_container;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                // The cast to ConstraintLayout assumes view is the root of this layout and throws
                // for any other type.
                return new ActivityScanCodeBinding((ConstraintLayout) view, fragmentContainer, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
