/*
 * Binds one store management row to typed fields: a LinearLayoutCompat root holding a nested
 * button container, two ShapeTextView labels and four plain text views. Both inflate overloads
 * parse item_store_manage and pass the root to bind. bind searches below the root for seven ids in
 * a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. All references are final, so one
 * binding belongs to one inflated row.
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

public final class ItemStoreManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A LinearLayoutCompat nested inside the root, distinct from the root view returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llButton;

  @NonNull
  public final ShapeTextView tvButton1;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreBranchType;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ShapeTextView tvStoreStatus;

  private ItemStoreManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llButton, @NonNull ShapeTextView tvButton1,
      @NonNull TextView tvProductCount, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreBranchType, @NonNull TextView tvStoreName,
      @NonNull ShapeTextView tvStoreStatus) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvButton1 = tvButton1;
    this.tvProductCount = tvProductCount;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreBranchType = tvStoreBranchType;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the addView call below is what attaches the row.
    View root = inflater.inflate(R.layout.item_store_manage, parent, false);
    // A null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ll_button, tv_button_1, tv_product_count, tv_store_address,
   * tv_store_branch_type, tv_store_name, tv_store_status; with ll_button and tv_store_name both
   * absent, the message names ll_button.
   */
  @NonNull
  public static ItemStoreManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_button;
      LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_button_1;
      // The generic lookup casts on assignment, so a view with this id that is not a ShapeTextView
      // raises ClassCastException instead of a missing-id error.
      ShapeTextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_branch_type;
      TextView tvStoreBranchType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBranchType == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      // Same cast rule as tv_button_1: this id must resolve to a ShapeTextView.
      ShapeTextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast of the root happens only after all seven children are found.
      return new ItemStoreManageBinding((LinearLayoutCompat) rootView, llButton, tvButton1,
          tvProductCount, tvStoreAddress, tvStoreBranchType, tvStoreName, tvStoreStatus);
    }
    // Gives the package:type/name form of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
