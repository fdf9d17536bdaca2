/*
 * Gives typed references to the views of R.layout.activity_create_coupon_select_product. inflate
 * loads that layout and passes the root to bind. bind finds five children by id, throwing a
 * NullPointerException naming the first absent one. When all are found, it stores them with the
 * root in a new instance, and getRoot exposes that root.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

/**
 * Built only through bind; its fields never change after construction.
 */
public final class ActivityCreateCouponSelectProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivityCreateCouponSelectProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rvProduct,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.rvProduct = rvProduct;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCouponSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCouponSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the branch below adds it to parent when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_coupon_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCouponSelectProductBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the id that was not found, for the error message below.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The id state_layout is looked up with the same child search as the others, so a nested
      // StateLayout is required just like any other view.
      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new ActivityCreateCouponSelectProductBinding((ConstraintLayout) rootView, clBottom,
          rvProduct, stateLayout, titleBar, tvYes);
    }
    // Converts the failing id into its full resource name so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
