/*
 * Binds the item_order_manage layout: a LinearLayoutCompat root, exposed both by getRoot and as
 * llRoot, plus ten required children. The children are seven TextViews and three ShapeTextViews.
 * inflate produces the tree and passes it to bind, which looks the children up in a fixed order.
 * bind returns a fully set instance or throws, naming the first ID it could not find.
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

public final class ItemOrderManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvCustomInfo;

  @NonNull
  public final ShapeTextView tvCustomerTypePrivate;

  @NonNull
  public final ShapeTextView tvCustomerTypePublic;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderSubmitTime;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Private, so bind is the only caller. Seven TextView and three ShapeTextView parameters sit
   * side by side, so swapping two of the same type compiles and silently binds the wrong views;
   * keep this order matched with the call in bind.
   */
  private ItemOrderManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvCustomInfo,
      @NonNull ShapeTextView tvCustomerTypePrivate, @NonNull ShapeTextView tvCustomerTypePublic,
      @NonNull TextView tvOrderMoney, @NonNull ShapeTextView tvOrderStatus,
      @NonNull TextView tvOrderSubmitTime, @NonNull TextView tvProductCode,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCustomInfo = tvCustomInfo;
    this.tvCustomerTypePrivate = tvCustomerTypePrivate;
    this.tvCustomerTypePublic = tvCustomerTypePublic;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderSubmitTime = tvOrderSubmitTime;
    this.tvProductCode = tvProductCode;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from the inflater, so layout_ attributes
    // on the XML root have no effect until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. The parent only
    // supplies LayoutParams, and addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Needs no lookup, so it runs before id is first assigned; a root of any other type throws
      // ClassCastException here, before any child is checked.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_custom_info;
      TextView tvCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_private;
      // ShapeTextView is declared here, so a plain TextView with this ID in the XML throws
      // ClassCastException at the assignment instead of being reported missing.
      ShapeTextView tvCustomerTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypePrivate == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_public;
      ShapeTextView tvCustomerTypePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypePublic == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_submit_time;
      TextView tvOrderSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // rootView is cast a second time here; it and llRoot are the same object.
      return new ItemOrderManageBinding((LinearLayoutCompat) rootView, llRoot, tvCustomInfo,
          tvCustomerTypePrivate, tvCustomerTypePublic, tvOrderMoney, tvOrderStatus,
          tvOrderSubmitTime, tvProductCode, tvProductCount, tvProductName, tvProductPrice);
    }
    // id holds the failed lookup. For example, with tv_order_money and tv_product_name both
    // absent, tv_order_money comes first in the chain and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
