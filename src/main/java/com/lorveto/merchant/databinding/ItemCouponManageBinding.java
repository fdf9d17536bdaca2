/*
 * Binds the item_coupon_manage layout, a LinearLayoutCompat row for one coupon, to typed fields:
 * its name, type, status, rules for getting and using it, its valid time range, a button container
 * and three buttons. inflate builds the views and hands the root to bind, which looks up each of
 * eleven children by id. It then either constructs the holder or throws an error naming the first
 * id not found. All fields are final and non-null once the constructor returns.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemCouponManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeFrameLayout flCouponType;

  @NonNull
  public final LinearLayoutCompat llButton;

  /**
   * tvButton1 to tvButton3 map to the ids tv_button_1, tv_button_2 and tv_button_3; the field
   * names drop the underscore before the digit.
   */
  @NonNull
  public final ShapeTextView tvButton1;

  @NonNull
  public final ShapeTextView tvButton2;

  @NonNull
  public final ShapeTextView tvButton3;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final ShapeTextView tvCouponStatus;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvGetRule;

  @NonNull
  public final TextView tvUsedRule;

  @NonNull
  public final TextView tvUsedTimeRange;

  private ItemCouponManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeFrameLayout flCouponType, @NonNull LinearLayoutCompat llButton,
      @NonNull ShapeTextView tvButton1, @NonNull ShapeTextView tvButton2,
      @NonNull ShapeTextView tvButton3, @NonNull TextView tvCouponName,
      @NonNull ShapeTextView tvCouponStatus, @NonNull TextView tvCouponType,
      @NonNull TextView tvGetRule, @NonNull TextView tvUsedRule,
      @NonNull TextView tvUsedTimeRange) {
    this.rootView = rootView;
    this.flCouponType = flCouponType;
    this.llButton = llButton;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvCouponName = tvCouponName;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponType = tvCouponType;
    this.tvGetRule = tvGetRule;
    this.tvUsedRule = tvUsedRule;
    this.tvUsedTimeRange = tvUsedTimeRange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the LinearLayoutCompat root rather than the parent,
    // which is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.item_coupon_manage, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. If fl_coupon_type is present but ll_button is not, id is
    // R.id.ll_button at the break, the nine later lookups never run, and the message names
    // ll_button.
    missingId: {
      id = R.id.fl_coupon_type;
      ShapeFrameLayout flCouponType = ViewBindings.findChildViewById(rootView, id);
      if (flCouponType == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_button_1;
      ShapeTextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button_2;
      ShapeTextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_button_3;
      ShapeTextView tvButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_status;
      ShapeTextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_get_rule;
      TextView tvGetRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRule == null) {
        break missingId;
      }

      id = R.id.tv_used_rule;
      TextView tvUsedRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRule == null) {
        break missingId;
      }

      id = R.id.tv_used_time_range;
      TextView tvUsedTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTimeRange == null) {
        break missingId;
      }

      // The root is cast only now, after all eleven lookups succeed, so a root of another type
      // throws ClassCastException rather than a missing-view error.
      return new ItemCouponManageBinding((LinearLayoutCompat) rootView, flCouponType, llButton,
          tvButton1, tvButton2, tvButton3, tvCouponName, tvCouponStatus, tvCouponType, tvGetRule,
          tvUsedRule, tvUsedTimeRange);
    }
    // getResourceName turns the id that caused the break into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
