/*
 * Binds the activity_finance_manage layout to twenty-two typed view fields plus the private root.
 * inflate turns the layout resource into a tree and hands the root to bind, which searches for
 * each child id in a fixed sequence and builds the holder only when every one resolves. Four ids
 * each come as a matching group of ConstraintLayout, image view, LinearLayout and TextView:
 * today_income, total_settlement, wait_enter_account and wait_settlement. Every member of those
 * groups is looked up separately, so each must exist in the layout. Two StateLayout references are
 * held side by side, each bound to its own id.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityFinanceManageBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout and returned by getRoot. The five cl
   * fields below are separate children, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSettlementRecord;

  @NonNull
  public final ConstraintLayout clTodayIncome;

  @NonNull
  public final ConstraintLayout clTotalSettlement;

  @NonNull
  public final ConstraintLayout clWaitEnterAccount;

  @NonNull
  public final ConstraintLayout clWaitSettlement;

  /**
   * ivDataShow has no matching cl, ll or tv field, unlike the other four image views, which each
   * belong to one of the four groups.
   */
  @NonNull
  public final AppCompatImageView ivDataShow;

  @NonNull
  public final AppCompatImageView ivTodayIncome;

  @NonNull
  public final AppCompatImageView ivTotalSettlement;

  @NonNull
  public final AppCompatImageView ivWaitEnterAccount;

  @NonNull
  public final AppCompatImageView ivWaitSettlement;

  @NonNull
  public final LinearLayout llTodayIncome;

  @NonNull
  public final LinearLayout llTotalSettlement;

  @NonNull
  public final LinearLayout llWaitEnterAccount;

  @NonNull
  public final LinearLayout llWaitSettlement;

  /**
   * Bound by id rv_settlement_record. It is the only RecyclerView in this holder.
   */
  @NonNull
  public final RecyclerView rvSettlementRecord;

  /**
   * stateLayout and stateLayoutSettlement share a type and are told apart only by their ids,
   * state_layout and state_layout_settlement. If the two ids were swapped in the layout, these
   * fields would swap with no error.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutSettlement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvTotalSettlement;

  @NonNull
  public final TextView tvWaitEnterAccount;

  @NonNull
  public final TextView tvWaitSettlement;

  /**
   * Many parameters share a type: five ConstraintLayout, five AppCompatImageView, four
   * LinearLayout, four TextView and two StateLayout. The compiler cannot catch a swapped argument,
   * so the order in bind's call must match this list exactly. It is private, so bind is the only
   * way in.
   */
  private ActivityFinanceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettlementRecord, @NonNull ConstraintLayout clTodayIncome,
      @NonNull ConstraintLayout clTotalSettlement, @NonNull ConstraintLayout clWaitEnterAccount,
      @NonNull ConstraintLayout clWaitSettlement, @NonNull AppCompatImageView ivDataShow,
      @NonNull AppCompatImageView ivTodayIncome, @NonNull AppCompatImageView ivTotalSettlement,
      @NonNull AppCompatImageView ivWaitEnterAccount,
      @NonNull AppCompatImageView ivWaitSettlement, @NonNull LinearLayout llTodayIncome,
      @NonNull LinearLayout llTotalSettlement, @NonNull LinearLayout llWaitEnterAccount,
      @NonNull LinearLayout llWaitSettlement, @NonNull RecyclerView rvSettlementRecord,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutSettlement,
      @NonNull TitleBar titleBar, @NonNull TextView tvTodayIncome,
      @NonNull TextView tvTotalSettlement, @NonNull TextView tvWaitEnterAccount,
      @NonNull TextView tvWaitSettlement) {
    this.rootView = rootView;
    this.clSettlementRecord = clSettlementRecord;
    this.clTodayIncome = clTodayIncome;
    this.clTotalSettlement = clTotalSettlement;
    this.clWaitEnterAccount = clWaitEnterAccount;
    this.clWaitSettlement = clWaitSettlement;
    this.ivDataShow = ivDataShow;
    this.ivTodayIncome = ivTodayIncome;
    this.ivTotalSettlement = ivTotalSettlement;
    this.ivWaitEnterAccount = ivWaitEnterAccount;
    this.ivWaitSettlement = ivWaitSettlement;
    this.llTodayIncome = llTodayIncome;
    this.llTotalSettlement = llTotalSettlement;
    this.llWaitEnterAccount = llWaitEnterAccount;
    this.llWaitSettlement = llWaitSettlement;
    this.rvSettlementRecord = rvSettlementRecord;
    this.stateLayout = stateLayout;
    this.stateLayoutSettlement = stateLayoutSettlement;
    this.titleBar = titleBar;
    this.tvTodayIncome = tvTodayIncome;
    this.tvTotalSettlement = tvTotalSettlement;
    this.tvWaitEnterAccount = tvWaitEnterAccount;
    this.tvWaitSettlement = tvWaitSettlement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. The
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_finance_manage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The scan is linear in this order. A layout missing only tv_wait_settlement still runs all
      // twenty-one earlier lookups before failing on the last, and with several ids missing only
      // the earliest is reported.
      id = R.id.cl_settlement_record;
      ConstraintLayout clSettlementRecord = ViewBindings.findChildViewById(rootView, id);
      if (clSettlementRecord == null) {
        break missingId;
      }

      id = R.id.cl_today_income;
      ConstraintLayout clTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (clTodayIncome == null) {
        break missingId;
      }

      id = R.id.cl_total_settlement;
      ConstraintLayout clTotalSettlement = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSettlement == null) {
        break missingId;
      }

      id = R.id.cl_wait_enter_account;
      ConstraintLayout clWaitEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (clWaitEnterAccount == null) {
        break missingId;
      }

      id = R.id.cl_wait_settlement;
      ConstraintLayout clWaitSettlement = ViewBindings.findChildViewById(rootView, id);
      if (clWaitSettlement == null) {
        break missingId;
      }

      id = R.id.iv_data_show;
      AppCompatImageView ivDataShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDataShow == null) {
        break missingId;
      }

      id = R.id.iv_today_income;
      AppCompatImageView ivTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayIncome == null) {
        break missingId;
      }

      id = R.id.iv_total_settlement;
      AppCompatImageView ivTotalSettlement = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalSettlement == null) {
        break missingId;
      }

      id = R.id.iv_wait_enter_account;
      AppCompatImageView ivWaitEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitEnterAccount == null) {
        break missingId;
      }

      id = R.id.iv_wait_settlement;
      AppCompatImageView ivWaitSettlement = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitSettlement == null) {
        break missingId;
      }

      id = R.id.ll_today_income;
      LinearLayout llTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (llTodayIncome == null) {
        break missingId;
      }

      id = R.id.ll_total_settlement;
      LinearLayout llTotalSettlement = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSettlement == null) {
        break missingId;
      }

      id = R.id.ll_wait_enter_account;
      LinearLayout llWaitEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (llWaitEnterAccount == null) {
        break missingId;
      }

      id = R.id.ll_wait_settlement;
      LinearLayout llWaitSettlement = ViewBindings.findChildViewById(rootView, id);
      if (llWaitSettlement == null) {
        break missingId;
      }

      id = R.id.rv_settlement_record;
      RecyclerView rvSettlementRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSettlementRecord == null) {
        break missingId;
      }

      // This lookup and the next use the same StateLayout type, so only the id decides which field
      // receives which view.
      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_layout_settlement;
      StateLayout stateLayoutSettlement = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutSettlement == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_settlement;
      TextView tvTotalSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSettlement == null) {
        break missingId;
      }

      id = R.id.tv_wait_enter_account;
      TextView tvWaitEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitEnterAccount == null) {
        break missingId;
      }

      id = R.id.tv_wait_settlement;
      TextView tvWaitSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSettlement == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. This line is only reached when all
      // twenty-two lookups succeeded, and the cast throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new ActivityFinanceManageBinding((ConstraintLayout) rootView, clSettlementRecord,
          clTodayIncome, clTotalSettlement, clWaitEnterAccount, clWaitSettlement, ivDataShow,
          ivTodayIncome, ivTotalSettlement, ivWaitEnterAccount, ivWaitSettlement, llTodayIncome,
          llTotalSettlement, llWaitEnterAccount, llWaitSettlement, rvSettlementRecord, stateLayout,
          stateLayoutSettlement, titleBar, tvTodayIncome, tvTotalSettlement, tvWaitEnterAccount,
          tvWaitSettlement);
    }
    // Resolves the id kept from the failing step to its package-qualified name, for example one
    // ending ':id/state_layout_settlement', and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
