/*
 * Binds the item_order_detail_verify_record layout: a LinearLayoutCompat root and six required
 * text views kept as final fields. inflate creates the tree and hands it to bind, which checks
 * each child in a fixed order. bind either returns a complete instance or throws with the resource
 * name of the first missing ID.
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

import com.lorveto.merchant.R;

public final class ItemOrderDetailVerifyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvStoreName;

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
   * Private, so bind is the only way in. All six views are TextViews, so a reordered argument list
   * still compiles but binds each text to the wrong view.
   */
  private ItemOrderDetailVerifyRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvStoreName, @NonNull TextView tvVerifyCode,
      @NonNull TextView tvVerifyProductCount, @NonNull TextView tvVerifyProductMoney,
      @NonNull TextView tvVerifyRecordCode, @NonNull TextView tvVerifyTime) {
    this.rootView = rootView;
    this.tvStoreName = tvStoreName;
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

  @NonNull
  public static ItemOrderDetailVerifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no LayoutParams for the root, so layout_ attributes on
    // the XML root go unused until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailVerifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back for bind; addView below
    // does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_verify_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailVerifyRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_store_name;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment,
      // since the lookup's result type is inferred from it.
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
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

      // Reached only when all six IDs were found; the root type is not checked before this cast,
      // which fails with ClassCastException for a non-LinearLayoutCompat root.
      return new ItemOrderDetailVerifyRecordBinding((LinearLayoutCompat) rootView, tvStoreName,
          tvVerifyCode, tvVerifyProductCount, tvVerifyProductMoney, tvVerifyRecordCode,
          tvVerifyTime);
    }
    // id names the first absent view in the lookup order. For example, tv_verify_code is named
    // when it and tv_verify_time are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
