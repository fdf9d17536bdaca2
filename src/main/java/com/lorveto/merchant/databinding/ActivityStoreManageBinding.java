/*
 * Binds the store management layout's eight child views to final fields: a paged refresh layout, a
 * list, a tab layout, a title bar and four text views. inflate creates the view tree and delegates
 * to bind. bind checks that every view is present before the private constructor stores them, so
 * all fields stay non-null for the binding's lifetime.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityStoreManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRest;

  private ActivityStoreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvStore,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvBusiness, @NonNull TextView tvOther, @NonNull TextView tvRest) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvStore = rvStore;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvBusiness = tvBusiness;
    this.tvOther = tvOther;
    this.tvRest = tvRest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is this layout's root. When
    // attachToParent is true, the root is added by hand after inflation, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_store_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set to
    // it, skipping the constructor and falling through to the throw.
    missingId: {
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityStoreManageBinding((ConstraintLayout) rootView, refreshLayout, rvStore,
          tabLayout, titleBar, tvAll, tvBusiness, tvOther, tvRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent tab_layout stops the lookups at the third step and yields a message
    // ending in id/tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
