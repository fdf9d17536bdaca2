/*
 * Wraps one inflated popup layout whose root is a ShapeLinearLayout and exposes five of its child
 * views as typed public fields. Either inflate method builds the view tree from
 * R.layout.popup_verify_record_return_money and hands the root to bind. bind finds each child by
 * id and then calls the private constructor, so every instance holds non-null views. If any child
 * is absent, bind throws a NullPointerException that names that view's resource, and no binding is
 * built.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class PopupVerifyRecordReturnMoneyBinding implements ViewBinding {
  /**
   * Kept as ShapeLinearLayout because bind casts the incoming view to that type; getRoot returns
   * it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final ShapeTextView tvMoney;

  @NonNull
  public final TextView tvYes;

  private PopupVerifyRecordReturnMoneyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull FlexboxLayout flexReason, @NonNull TextView tvCancel,
      @NonNull ShapeTextView tvCount, @NonNull ShapeTextView tvMoney, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.flexReason = flexReason;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVerifyRecordReturnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVerifyRecordReturnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_verify_record_return_money, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVerifyRecordReturnMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and id is set before each search, so after a break it holds the
    // first missing view's id. For example, if flex_reason and tv_cancel are found but tv_count is
    // not, id is R.id.tv_count and the error names that view.
    missingId: {
      id = R.id.flex_reason;
      FlexboxLayout flexReason = ViewBindings.findChildViewById(rootView, id);
      if (flexReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a ShapeLinearLayout.
      return new PopupVerifyRecordReturnMoneyBinding((ShapeLinearLayout) rootView, flexReason,
          tvCancel, tvCount, tvMoney, tvYes);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
