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

/**
 * Binding for activity_settlement_record. The tab layout, title bar and ViewPager2 are all
 * required under a ConstraintLayout root.
 */
public final class ActivitySettlementRecordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final DslTabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager2 vpContainer;

    private ActivitySettlementRecordBinding(ConstraintLayout constraintLayout, DslTabLayout dslTabLayout, TitleBar titleBar, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.tabLayout = dslTabLayout;
        this.titleBar = titleBar;
        this.vpContainer = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettlementRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches, so bind() gets the root. viewGroup must be non-null if
     * attachToParent is true.
     */
    public static ActivitySettlementRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_settlement_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks tab_layout, then title_bar, then vp_container. The first null ends the chain with an
     * exception naming that id. The view must be a ConstraintLayout or the cast fails.
     */
    public static ActivitySettlementRecordBinding bind(View view) {
        // Updated before each lookup so the message names the missing view.
        int id = R.id.tab_layout;
        DslTabLayout dslTabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (dslTabLayout != null) {
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
            if (titleBar != null) {
                id = R.id.vp_container;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_container);
                if (viewPager2 != null) {
                    return new ActivitySettlementRecordBinding((ConstraintLayout) view, dslTabLayout, titleBar, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
