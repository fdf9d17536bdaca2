/*
 * Binds the popup_order_manage_filter layout, whose root is a ConstraintLayout, and exposes two
 * TextViews and four ShapeTextViews as final fields. Both inflate overloads end in bind, which
 * checks the six children one by one and constructs the binding only when all are present. getRoot
 * then returns the root passed to bind.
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

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class PopupOrderManageFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final ShapeTextView tvEndDate;

  @NonNull
  public final ShapeTextView tvLeft;

  @NonNull
  public final ShapeTextView tvRight;

  @NonNull
  public final ShapeTextView tvStartDate;

  @NonNull
  public final TextView tvTo;

  private PopupOrderManageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateTitle, @NonNull ShapeTextView tvEndDate,
      @NonNull ShapeTextView tvLeft, @NonNull ShapeTextView tvRight,
      @NonNull ShapeTextView tvStartDate, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.tvDateTitle = tvDateTitle;
    this.tvEndDate = tvEndDate;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStartDate = tvStartDate;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderManageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent. The result is not attached anywhere until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderManageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attachment happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_order_manage_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderManageFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order tv_date_title, tv_end_date, tv_left, tv_right, tv_start_date,
    // tv_to, and id is reassigned before each. A missing tv_start_date leaves id at that value,
    // and the exception reports it without checking tv_to.
    missingId: {
      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      ShapeTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ShapeTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ShapeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      ShapeTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PopupOrderManageFilterBinding((ConstraintLayout) rootView, tvDateTitle, tvEndDate,
          tvLeft, tvRight, tvStartDate, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
