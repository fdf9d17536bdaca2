/*
 * Gives typed access to the views of the item_verify_record_manage layout: a button row, one
 * action button and eight text views. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so a finished binding holds no null view. If any id is absent, bind throws a
 * NullPointerException naming the first absent one instead of returning a partial binding.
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

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemVerifyRecordManageBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts whatever root it is given to
   * LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llButton;

  /**
   * Declared as ShapeTextView, so if the view under tv_button_1 is some other class, the
   * assignment in bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ShapeTextView tvButton1;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvVerifyCode;

  @NonNull
  public final TextView tvVerifyProductCount;

  @NonNull
  public final TextView tvVerifyProductMoney;

  @NonNull
  public final TextView tvVerifyRecordCode;

  @NonNull
  public final TextView tvVerifyTime;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private ItemVerifyRecordManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llButton, @NonNull ShapeTextView tvButton1,
      @NonNull TextView tvCustomName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvProductName, @NonNull TextView tvVerifyCode,
      @NonNull TextView tvVerifyProductCount, @NonNull TextView tvVerifyProductMoney,
      @NonNull TextView tvVerifyRecordCode, @NonNull TextView tvVerifyTime) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvButton1 = tvButton1;
    this.tvCustomName = tvCustomName;
    this.tvOrderCode = tvOrderCode;
    this.tvProductName = tvProductName;
    this.tvVerifyCode = tvVerifyCode;
    this.tvVerifyProductCount = tvVerifyProductCount;
    this.tvVerifyProductMoney = tvVerifyProductMoney;
    this.tvVerifyRecordCode = tvVerifyRecordCode;
    this.tvVerifyTime = tvVerifyTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemVerifyRecordManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyRecordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and done by hand below, so bind always receives the layout's own root;
    // passing parent still lets the root take layout params made for that container.
    View root = inflater.inflate(R.layout.item_verify_record_manage, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyRecordManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: with only
      // tv_button_1 and tv_verify_time missing, the break at tv_button_1 comes first and that id
      // is reported.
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

      id = R.id.tv_custom_name;
      TextView tvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomName == null) {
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

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_product_count;
      TextView tvVerifyProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyProductCount == null) {
        break missingId;
      }

      id = R.id.tv_verify_product_money;
      TextView tvVerifyProductMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyProductMoney == null) {
        break missingId;
      }

      id = R.id.tv_verify_record_code;
      TextView tvVerifyRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyRecordCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_time;
      TextView tvVerifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ItemVerifyRecordManageBinding((LinearLayoutCompat) rootView, llButton, tvButton1,
          tvCustomName, tvOrderCode, tvProductName, tvVerifyCode, tvVerifyProductCount,
          tvVerifyProductMoney, tvVerifyRecordCode, tvVerifyTime);
    }
    // id still holds the failed lookup, e.g. R.id.tv_custom_name when ll_button and tv_button_1
    // were found but tv_custom_name was not, and getResourceName turns it into a name ending in
    // id/tv_custom_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
