/*
 * Gives typed access to the text view and the ShapeView of the item_product_detail_item_text
 * layout. bind finds both once, whether it is reached through an inflate overload or called on an
 * existing view. A missing child aborts binding with an exception naming its resource.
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

import com.hjq.shape.view.ShapeView;
import com.lorveto.merchant.R;

public final class ItemProductDetailItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * bind casts the view found for v_point to ShapeView, so any other view type with that id throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeView vPoint;

  private ItemProductDetailItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText, @NonNull ShapeView vPoint) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_detail_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_text, then v_point, and id tracks the current one, so the lookup
    // that breaks is the one reported.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_point;
      ShapeView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      return new ItemProductDetailItemTextBinding((ConstraintLayout) rootView, tvText, vPoint);
    }
    // getResourceName turns the id into a name of the form package:id/v_point for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
