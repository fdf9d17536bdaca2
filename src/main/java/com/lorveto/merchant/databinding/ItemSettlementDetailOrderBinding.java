/*
 * Wraps one settlement order row so callers can use its tips image and three text views as typed
 * fields instead of looking each one up. Either inflate overload parses
 * item_settlement_detail_order and passes the root to bind. bind finds every required child by id
 * and only then builds the object; a child absent from the layout ends in a NullPointerException
 * that names the id. The fields are final and set once, so a binding stays tied to the views it
 * was built from.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class ItemSettlementDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSettlementMoney;

  private ItemSettlementDetailOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTips, @NonNull TextView tvOrderCode,
      @NonNull TextView tvProductName, @NonNull TextView tvSettlementMoney) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvOrderCode = tvOrderCode;
    this.tvProductName = tvProductName;
    this.tvSettlementMoney = tvSettlementMoney;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // while parent still supplies matching layout params; the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_settlement_detail_order, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order below rootView, so if both iv_tips and tv_order_code are absent,
   * the exception names iv_tips.
   */
  @NonNull
  public static ItemSettlementDetailOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_settlement_money;
      TextView tvSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementMoney == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException, not the missing-id error.
      return new ItemSettlementDetailOrderBinding((LinearLayoutCompat) rootView, ivTips,
          tvOrderCode, tvProductName, tvSettlementMoney);
    }
    // getResourceName gives the package:type/name form, so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
