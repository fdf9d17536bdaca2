/*
 * Gives typed access to the title and total-price views of the item_product_detail_item_group
 * layout. A caller either inflates through one of the overloads or binds a view it already has.
 * Both paths look up the two ids once and throw if either is missing.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemProductDetailItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvGroupTitle;

  @NonNull
  public final ShapeTextView tvGroupTotalPrice;

  private ItemProductDetailItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvGroupTitle, @NonNull ShapeTextView tvGroupTotalPrice) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
    this.tvGroupTotalPrice = tvGroupTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching happens separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id. tv_group_title
    // is checked first, so if both views are absent the message names only that one.
    missingId: {
      id = R.id.tv_group_title;
      ShapeTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_total_price;
      ShapeTextView tvGroupTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTotalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemProductDetailItemGroupBinding((ConstraintLayout) rootView, tvGroupTitle,
          tvGroupTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
