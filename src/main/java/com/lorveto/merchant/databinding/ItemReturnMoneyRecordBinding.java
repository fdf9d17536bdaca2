/*
 * Gives typed access to the twenty child views of the item_return_money_record layout, all under a
 * ConstraintLayout root. These are nested layouts, two image views, linear containers and many
 * text views. Instances come from the two inflate overloads or from bind on an existing view. bind
 * looks up every id once, in the same alphabetical order as the fields, and the private
 * constructor stores the results. Callers then read the public final fields directly. Any id
 * missing from the layout stops binding with an exception that names it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemReturnMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child rather than a single view, so it can hold several views as one group;
   * the same holds for clCouponResult.
   */
  @NonNull
  public final ConstraintLayout clCompleteTime;

  @NonNull
  public final ConstraintLayout clCouponResult;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivExpandArrow;

  /**
   * llExpand is a plain LinearLayout, while llExpandContainer and llOrderContainer are
   * LinearLayoutCompat. bind casts each lookup to its declared type, so a different tag for any of
   * these ids in the layout throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayoutCompat llExpandContainer;

  @NonNull
  public final LinearLayoutCompat llOrderContainer;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompleteTime;

  /**
   * This field and tvReturnMoneyStatus are ShapeTextView rather than TextView, and their views
   * must be of that type for bind's casts to succeed.
   */
  @NonNull
  public final ShapeTextView tvCouponReturnInfo;

  @NonNull
  public final TextView tvCouponReturnResult;

  @NonNull
  public final TextView tvCustomInfo;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvExpand;

  /**
   * tv_product_name is also an id in ItemProductManageBinding. Each binding searches only below
   * its own root, so the shared name causes no clash.
   */
  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReturnCode;

  @NonNull
  public final TextView tvReturnCount;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final ShapeTextView tvReturnMoneyStatus;

  @NonNull
  public final TextView tvReturnReason;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups. Adding a
   * view means changing the field list, this parameter list and bind in step.
   */
  private ItemReturnMoneyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompleteTime, @NonNull ConstraintLayout clCouponResult,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivExpandArrow,
      @NonNull LinearLayout llExpand, @NonNull LinearLayoutCompat llExpandContainer,
      @NonNull LinearLayoutCompat llOrderContainer, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCompleteTime, @NonNull ShapeTextView tvCouponReturnInfo,
      @NonNull TextView tvCouponReturnResult, @NonNull TextView tvCustomInfo,
      @NonNull TextView tvDiscountMoney, @NonNull TextView tvExpand,
      @NonNull TextView tvProductName, @NonNull TextView tvReturnCode,
      @NonNull TextView tvReturnCount, @NonNull TextView tvReturnMoney,
      @NonNull ShapeTextView tvReturnMoneyStatus, @NonNull TextView tvReturnReason) {
    this.rootView = rootView;
    this.clCompleteTime = clCompleteTime;
    this.clCouponResult = clCouponResult;
    this.ivCopy = ivCopy;
    this.ivExpandArrow = ivExpandArrow;
    this.llExpand = llExpand;
    this.llExpandContainer = llExpandContainer;
    this.llOrderContainer = llOrderContainer;
    this.tvApplyTime = tvApplyTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCouponReturnInfo = tvCouponReturnInfo;
    this.tvCouponReturnResult = tvCouponReturnResult;
    this.tvCustomInfo = tvCustomInfo;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvExpand = tvExpand;
    this.tvProductName = tvProductName;
    this.tvReturnCode = tvReturnCode;
    this.tvReturnCount = tvReturnCount;
    this.tvReturnMoney = tvReturnMoney;
    this.tvReturnMoneyStatus = tvReturnMoneyStatus;
    this.tvReturnReason = tvReturnReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below runs when attachToParent is true,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_return_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnMoneyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty lookups, so the break lands with it naming the
    // first absent view. For example, if tv_expand is missing, thirteen lookups succeed, id holds
    // R.id.tv_expand, and the remaining six lookups never run.
    missingId: {
      id = R.id.cl_complete_time;
      ConstraintLayout clCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteTime == null) {
        break missingId;
      }

      id = R.id.cl_coupon_result;
      ConstraintLayout clCouponResult = ViewBindings.findChildViewById(rootView, id);
      if (clCouponResult == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_expand_arrow;
      AppCompatImageView ivExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandArrow == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_container;
      LinearLayoutCompat llExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_container;
      LinearLayoutCompat llOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_return_info;
      ShapeTextView tvCouponReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReturnInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_return_result;
      TextView tvCouponReturnResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReturnResult == null) {
        break missingId;
      }

      id = R.id.tv_custom_info;
      TextView tvCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_return_code;
      TextView tvReturnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCode == null) {
        break missingId;
      }

      id = R.id.tv_return_count;
      TextView tvReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCount == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      // Found as a ShapeTextView; a plain TextView with this id would throw ClassCastException
      // here.
      id = R.id.tv_return_money_status;
      ShapeTextView tvReturnMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_return_reason;
      TextView tvReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnReason == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root cast requires a
      // ConstraintLayout.
      return new ItemReturnMoneyRecordBinding((ConstraintLayout) rootView, clCompleteTime,
          clCouponResult, ivCopy, ivExpandArrow, llExpand, llExpandContainer, llOrderContainer,
          tvApplyTime, tvCompleteTime, tvCouponReturnInfo, tvCouponReturnResult, tvCustomInfo,
          tvDiscountMoney, tvExpand, tvProductName, tvReturnCode, tvReturnCount, tvReturnMoney,
          tvReturnMoneyStatus, tvReturnReason);
    }
    // getResourceName gives a name of the form package:id/tv_expand, which is concatenated into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
