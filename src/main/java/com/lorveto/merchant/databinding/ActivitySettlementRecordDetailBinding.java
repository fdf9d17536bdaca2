/*
 * Gives callers typed references to the views of the settlement record detail layout. Both inflate
 * overloads inflate the layout resource and pass its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up eight child views by id in a fixed order and either
 * builds the binding or throws, so an instance never holds a null view.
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

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivitySettlementRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrderRecord;

  @NonNull
  public final RecyclerView rvSettlementProcess;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvSettlementCode;

  @NonNull
  public final TextView tvSettlementMoney;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so that bind is the only caller, which means every argument has already passed bind's
   * null check.
   */
  private ActivitySettlementRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrderRecord, @NonNull RecyclerView rvSettlementProcess,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvBankCode,
      @NonNull TextView tvSettlementCode, @NonNull TextView tvSettlementMoney,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.rvOrderRecord = rvOrderRecord;
    this.rvSettlementProcess = rvSettlementProcess;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvBankCode = tvBankCode;
    this.tvSettlementCode = tvSettlementCode;
    this.tvSettlementMoney = tvSettlementMoney;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_settlement_record_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the absent view's id. The checks
    // stop at the first absent view, so only that one is reported even if several are missing.
    missingId: {
      id = R.id.rv_order_record;
      RecyclerView rvOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRecord == null) {
        break missingId;
      }

      id = R.id.rv_settlement_process;
      RecyclerView rvSettlementProcess = ViewBindings.findChildViewById(rootView, id);
      if (rvSettlementProcess == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bank_code;
      TextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tv_settlement_code;
      TextView tvSettlementCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementCode == null) {
        break missingId;
      }

      id = R.id.tv_settlement_money;
      TextView tvSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementMoney == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettlementRecordDetailBinding((ConstraintLayout) rootView, rvOrderRecord,
          rvSettlementProcess, stateLayout, titleBar, tvBankCode, tvSettlementCode,
          tvSettlementMoney, tvStoreName);
    }
    // Turns the int id into its resource name, so an absent tv_bank_code yields a message ending
    // in id/tv_bank_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
