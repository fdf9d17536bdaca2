/*
 * Gives typed access to the four text views of the item_product_detail_item_cell layout. Both
 * inflate overloads end in bind, which finds each child below the root once, so callers read
 * fields instead of searching views again. Binding throws if any of the four ids is absent.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class ItemProductDetailItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCellContent;

  @NonNull
  public final TextView tvCellPrice;

  @NonNull
  public final TextView tvCellTitle;

  @NonNull
  public final TextView tvCellUnit;

  /**
   * Private, so every instance comes from bind after all four views have been found.
   */
  private ItemProductDetailItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCellContent, @NonNull TextView tvCellPrice,
      @NonNull TextView tvCellTitle, @NonNull TextView tvCellUnit) {
    this.rootView = rootView;
    this.tvCellContent = tvCellContent;
    this.tvCellPrice = tvCellPrice;
    this.tvCellTitle = tvCellTitle;
    this.tvCellUnit = tvCellUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, so the parent only supplies layout parameters. The
    // root is added below only when asked, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product_detail_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailItemCellBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view. For example, if only tv_cell_price is absent, the tv_cell_content lookup passes, id
    // holds R.id.tv_cell_price, and the message names it.
    missingId: {
      id = R.id.tv_cell_content;
      TextView tvCellContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCellContent == null) {
        break missingId;
      }

      id = R.id.tv_cell_price;
      TextView tvCellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPrice == null) {
        break missingId;
      }

      id = R.id.tv_cell_title;
      TextView tvCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle == null) {
        break missingId;
      }

      id = R.id.tv_cell_unit;
      TextView tvCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCellUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemProductDetailItemCellBinding((ConstraintLayout) rootView, tvCellContent,
          tvCellPrice, tvCellTitle, tvCellUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
