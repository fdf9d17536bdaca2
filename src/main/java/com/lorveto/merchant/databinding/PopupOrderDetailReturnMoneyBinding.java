/*
 * Binds the popup_order_detail_return_money layout, collecting an EditText, a FlexboxLayout, two
 * image views, a ShapeLinearLayout, two TextViews and a ShapeTextView into final fields. Inflation
 * and binding form one path: inflate builds the tree and optionally attaches it, then bind
 * resolves each child and either returns a complete binding or throws. No field is ever null on a
 * returned binding, so callers need no null checks before touching these views.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class PopupOrderDetailReturnMoneyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final FlexboxLayout flexReason;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final ShapeLinearLayout llCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvMoney;

  @NonNull
  public final TextView tvYes;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private PopupOrderDetailReturnMoneyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etCount, @NonNull FlexboxLayout flexReason, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivMinus, @NonNull ShapeLinearLayout llCount,
      @NonNull TextView tvCancel, @NonNull ShapeTextView tvMoney, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.flexReason = flexReason;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.llCount = llCount;
    this.tvCancel = tvCancel;
    this.tvMoney = tvMoney;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderDetailReturnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderDetailReturnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params on the
    // root whether or not it is attached. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.popup_order_detail_return_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderDetailReturnMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before the lookup, so the value left at a break is the one that failed. If
    // et_count and flex_reason exist but iv_add does not, the lookups stop there and the error
    // names iv_add, even if later views are also absent.
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.flex_reason;
      FlexboxLayout flexReason = ViewBindings.findChildViewById(rootView, id);
      if (flexReason == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_count;
      ShapeLinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      ShapeTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new PopupOrderDetailReturnMoneyBinding((ShapeLinearLayout) rootView, etCount,
          flexReason, ivAdd, ivMinus, llCount, tvCancel, tvMoney, tvYes);
    }
    // getResourceName resolves the numeric id through the root's resources into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
