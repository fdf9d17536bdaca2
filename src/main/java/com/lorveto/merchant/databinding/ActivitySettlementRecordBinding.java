/*
 * Binds the settlement record layout: a ConstraintLayout root with a DslTabLayout, a title bar and
 * a ViewPager2. bind() finds the three children by ID in that order and throws on the first
 * missing one. Both inflate() overloads finish by calling bind(). The binding only holds the
 * views; it neither links the tab layout to the pager nor sets an adapter.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivitySettlementRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager2 vpContainer;

    private ActivitySettlementRecordBinding(ConstraintLayout rootView, DslTabLayout tabLayout, TitleBar titleBar, ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.vpContainer = vpContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is created detached and without layout params
     * from a parent.
     */
    public static ActivitySettlementRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind() gets the root. parent must be non-null if
     * attachToParent is true.
     */
    public static ActivitySettlementRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settlement_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettlementRecordBinding bind(View view) {
        // tab_layout is checked first, then title_bar, then vp_container. id follows each step, so
        // the thrown message names the first one missing.
        int id = R.id.tab_layout;
        DslTabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                id = R.id.vp_container;
                ViewPager2 vpContainer = ViewBindings.findChildViewById(view, R.id.vp_container);
                if (vpContainer != null) {
                    // Reached only after all three lookups return views. The root cast assumes a
                    // ConstraintLayout and throws for any other type.
                    return new ActivitySettlementRecordBinding((ConstraintLayout) view, tabLayout, titleBar, vpContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
