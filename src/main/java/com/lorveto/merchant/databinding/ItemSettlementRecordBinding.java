/*
 * Binds a settlement record row: a ConstraintLayout root plus date and money text views. inflate
 * parses item_settlement_record and passes the result to bind. bind casts the root first and
 * exposes it again as clRoot, then requires tv_date and tv_money. A missing one raises a
 * NullPointerException naming its id.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class ItemSettlementRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(), offered as a public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  private ItemSettlementRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvDate, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned view is the row root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_settlement_record, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException, whatever children it has.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // rootView and clRoot refer to one view, so the constructor stores the same reference twice.
      return new ItemSettlementRecordBinding((ConstraintLayout) rootView, clRoot, tvDate, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
