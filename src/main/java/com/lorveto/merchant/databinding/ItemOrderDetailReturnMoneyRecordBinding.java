/*
 * Binds the item_order_detail_return_money_record layout: a ConstraintLayout root with eighteen
 * required children. These are two ConstraintLayouts, two image views, three linear layouts and
 * eleven text views, two of them ShapeTextView. inflate builds the tree and passes it to bind,
 * which looks each child up in a fixed order. bind either returns an instance with every field set
 * or throws, naming the first ID it could not find. The fields are final and set once, so callers
 * read them directly after either entry point.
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

public final class ItemOrderDetailReturnMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompleteTime;

  @NonNull
  public final ConstraintLayout clCouponResult;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivExpandArrow;

  /**
   * A plain LinearLayout, while the two containers below are LinearLayoutCompat; each declared
   * class must match the widget in the XML, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayoutCompat llExpandContainer;

  @NonNull
  public final LinearLayoutCompat llReturnOrderContainer;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final ShapeTextView tvCouponReturnInfo;

  @NonNull
  public final TextView tvCouponReturnResult;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvExpand;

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
   * Private, so bind is the only way to build an instance. Most parameters share a type, so a
   * swapped pair here or in the call from bind would still compile and silently bind the wrong
   * views; keep both lists in the same order.
   */
  private ItemOrderDetailReturnMoneyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompleteTime, @NonNull ConstraintLayout clCouponResult,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivExpandArrow,
      @NonNull LinearLayout llExpand, @NonNull LinearLayoutCompat llExpandContainer,
      @NonNull LinearLayoutCompat llReturnOrderContainer, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCompleteTime, @NonNull ShapeTextView tvCouponReturnInfo,
      @NonNull TextView tvCouponReturnResult, @NonNull TextView tvDiscountMoney,
      @NonNull TextView tvExpand, @NonNull TextView tvReturnCode, @NonNull TextView tvReturnCount,
      @NonNull TextView tvReturnMoney, @NonNull ShapeTextView tvReturnMoneyStatus,
      @NonNull TextView tvReturnReason) {
    this.rootView = rootView;
    this.clCompleteTime = clCompleteTime;
    this.clCouponResult = clCouponResult;
    this.ivCopy = ivCopy;
    this.ivExpandArrow = ivExpandArrow;
    this.llExpand = llExpand;
    this.llExpandContainer = llExpandContainer;
    this.llReturnOrderContainer = llReturnOrderContainer;
    this.tvApplyTime = tvApplyTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCouponReturnInfo = tvCouponReturnInfo;
    this.tvCouponReturnResult = tvCouponReturnResult;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvExpand = tvExpand;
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
  public static ItemOrderDetailReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater makes no LayoutParams for the root, so the XML root's
    // layout_ attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent, which bind
    // needs. parent still supplies LayoutParams, and addView below does any attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_return_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailReturnMoneyRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is declared outside this labelled block so the failing ID is still in scope after a
    // break; every lookup sets it before it can break, which keeps it definitely assigned.
    missingId: {
      id = R.id.cl_complete_time;
      // The result type of findChildViewById is inferred from this declaration, so a view with
      // this ID but another class throws ClassCastException here instead of giving null.
      ConstraintLayout clCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (clCompleteTime == null) {
        break missingId;
      }

      id = R.id.cl_coupon_result;
      ConstraintLayout clCouponResult = ViewBindings.findChildViewById(rootView, id);
      if (clCouponResult == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name. So with both iv_copy and tv_expand absent,
      // the chain stops at iv_copy and only that ID is reported.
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

      id = R.id.ll_return_order_container;
      LinearLayoutCompat llReturnOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReturnOrderContainer == null) {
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

      // Reached only after all eighteen lookups succeed; the root type is not checked before this
      // cast, which throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOrderDetailReturnMoneyRecordBinding((ConstraintLayout) rootView,
          clCompleteTime, clCouponResult, ivCopy, ivExpandArrow, llExpand, llExpandContainer,
          llReturnOrderContainer, tvApplyTime, tvCompleteTime, tvCouponReturnInfo,
          tvCouponReturnResult, tvDiscountMoney, tvExpand, tvReturnCode, tvReturnCount,
          tvReturnMoney, tvReturnMoneyStatus, tvReturnReason);
    }
    // getResourceName returns the full package:type/entry form, so a failed tv_expand lookup
    // yields a message ending in :id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
