/*
 * Holds typed references to the views of the activity_wait_settlement layout so callers skip
 * repeated id lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when every one
 * is found. Otherwise it throws a NullPointerException naming the first missing id. The root is
 * cast to ConstraintLayout and returned by getRoot.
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

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class ActivityWaitSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettlementRecord;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPlatformServiceMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvVerificationMoney;

  /**
   * Called only from bind after every lookup has succeeded, so no check happens here.
   */
  private ActivityWaitSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout llTop, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSettlementRecord, @NonNull TitleBar titleBar,
      @NonNull TextView tvPlatformServiceMoney, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvVerificationMoney) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.rvSettlementRecord = rvSettlementRecord;
    this.titleBar = titleBar;
    this.tvPlatformServiceMoney = tvPlatformServiceMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvVerificationMoney = tvVerificationMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives an unattached root that gets no parent layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the layout root
    // itself, not parent, is returned and later added by addView. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_wait_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitSettlementBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // A break from any failed lookup skips the return and lands at the error below. The lookups
    // run in the order written, so with both ll_top and title_bar absent the message names ll_top.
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

      id = R.id.rv_settlement_record;
      RecyclerView rvSettlementRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSettlementRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_money;
      TextView tvPlatformServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_verification_money;
      TextView tvVerificationMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoney == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityWaitSettlementBinding((ConstraintLayout) rootView, llTop, refreshLayout,
          rvSettlementRecord, titleBar, tvPlatformServiceMoney, tvTotalMoney, tvVerificationMoney);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
