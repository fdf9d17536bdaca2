/*
 * Binds the item_wait_enter_account_order_verify_record layout, whose eight required children are
 * all text views, to public typed fields. inflate inflates the layout without attaching it, adds
 * it to the parent only on request, then hands the root to bind. bind resolves the ids one by one
 * and constructs the binding only once all eight are found; otherwise it throws a
 * NullPointerException that names the first id it could not resolve.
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

public final class ItemWaitEnterAccountOrderVerifyRecordBinding implements ViewBinding {
  /**
   * Private; the cast in bind makes a root other than LinearLayoutCompat fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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
   * Only bind calls this, after checking each view for null.
   */
  private ItemWaitEnterAccountOrderVerifyRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCustomName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvProductName, @NonNull TextView tvVerifyCode,
      @NonNull TextView tvVerifyProductCount, @NonNull TextView tvVerifyProductMoney,
      @NonNull TextView tvVerifyRecordCode, @NonNull TextView tvVerifyTime) {
    this.rootView = rootView;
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
   * Equivalent to inflate(inflater, null, false): no parent, no attach, and no parent-supplied
   * layout params on the root.
   */
  @NonNull
  public static ItemWaitEnterAccountOrderVerifyRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitEnterAccountOrderVerifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the returned view is the layout's root, which bind needs;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_wait_enter_account_order_verify_record, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitEnterAccountOrderVerifyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if tv_order_code and tv_verify_time are both absent, only
      // tv_order_code is reported, because its break comes first.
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

      // All eight lookups succeeded, so every argument is non-null.
      return new ItemWaitEnterAccountOrderVerifyRecordBinding((LinearLayoutCompat) rootView,
          tvCustomName, tvOrderCode, tvProductName, tvVerifyCode, tvVerifyProductCount,
          tvVerifyProductMoney, tvVerifyRecordCode, tvVerifyTime);
    }
    // For example, a layout with the first three views but no tv_verify_code ends here with id
    // equal to R.id.tv_verify_code, and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
