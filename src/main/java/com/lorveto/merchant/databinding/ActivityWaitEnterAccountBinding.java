/*
 * Binds the five child views of the wait_enter_account layout to final fields: a
 * ShapeLinearLayout, a paged refresh layout, a list, a title bar and a text view. Callers go
 * through inflate, which calls bind, and bind rejects any layout that lacks one of these views.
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

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.merchant.R;

public final class ActivityWaitEnterAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVerifyRecord;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private so that instances come only from bind, whose checks guarantee all five arguments are
   * non-null.
   */
  private ActivityWaitEnterAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llTop, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVerifyRecord, @NonNull TitleBar titleBar, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvVerifyRecord = rvVerifyRecord;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_wait_enter_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitEnterAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first null result breaks out with id naming that
    // view.
    missingId: {
      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_verify_record;
      RecyclerView rvVerifyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVerifyRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ActivityWaitEnterAccountBinding((ConstraintLayout) rootView, llTop, refreshLayout,
          rvVerifyRecord, titleBar, tvMoney);
    }
    // If only tv_money is absent, four lookups pass and the message ends in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
