/*
 * Maps the item_wait_settlement_order_record layout onto typed fields: two image views, two linear
 * layouts and nine text views, under a LinearLayout root. Calls flow from either inflate overload
 * into bind, which must find all thirteen children by id before the private constructor runs, so a
 * binding never holds a missing view. The first id bind fails to find is turned into its resource
 * name and thrown in a NullPointerException. The lookup order therefore fixes which id a layout
 * with several gaps reports.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class ItemWaitSettlementOrderRecordBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, as is ivTips; a view of another class under iv_expand_arrow makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivExpandArrow;

  @NonNull
  public final AppCompatImageView ivTips;

  /**
   * llExpand and llExpandContainer come from two different ids, ll_expand and ll_expand_container,
   * so both must exist in the layout even though their names are close.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llExpandContainer;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvPlatformServiceMoney;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvVerificationMoney;

  @NonNull
  public final TextView tvWaitSettlementMoney;

  /**
   * Private; reached only from bind with thirteen checked, non-null views.
   */
  private ItemWaitSettlementOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExpandArrow, @NonNull AppCompatImageView ivTips,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llExpandContainer,
      @NonNull TextView tvExpand, @NonNull TextView tvOrderCode, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvPlatformDiscount, @NonNull TextView tvPlatformServiceMoney,
      @NonNull TextView tvProductName, @NonNull TextView tvReturnMoney,
      @NonNull TextView tvVerificationMoney, @NonNull TextView tvWaitSettlementMoney) {
    this.rootView = rootView;
    this.ivExpandArrow = ivExpandArrow;
    this.ivTips = ivTips;
    this.llExpand = llExpand;
    this.llExpandContainer = llExpandContainer;
    this.tvExpand = tvExpand;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvPlatformServiceMoney = tvPlatformServiceMoney;
    this.tvProductName = tvProductName;
    this.tvReturnMoney = tvReturnMoney;
    this.tvVerificationMoney = tvVerificationMoney;
    this.tvWaitSettlementMoney = tvWaitSettlementMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attach; the root then has no layout params
   * from any container.
   */
  @NonNull
  public static ItemWaitSettlementOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitSettlementOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout's own root; had it been true, inflate
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_wait_settlement_order_record, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitSettlementOrderRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Thirteen lookups follow in this fixed order, each leaving id set to the entry just tried.
      id = R.id.iv_expand_arrow;
      AppCompatImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_container;
      LinearLayout llExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContainer == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_platform_discount;
      TextView tvPlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDiscount == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_money;
      TextView tvPlatformServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_verification_money;
      TextView tvVerificationMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationMoney == null) {
        break missingId;
      }

      id = R.id.tv_wait_settlement_money;
      TextView tvWaitSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSettlementMoney == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view.
      return new ItemWaitSettlementOrderRecordBinding((LinearLayout) rootView, ivExpandArrow,
          ivTips, llExpand, llExpandContainer, tvExpand, tvOrderCode, tvOrderMoney,
          tvPlatformDiscount, tvPlatformServiceMoney, tvProductName, tvReturnMoney,
          tvVerificationMoney, tvWaitSettlementMoney);
    }
    // For example, if the first four views exist but tv_expand does not, id is R.id.tv_expand and
    // the message ends with its resource name, ending in id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
