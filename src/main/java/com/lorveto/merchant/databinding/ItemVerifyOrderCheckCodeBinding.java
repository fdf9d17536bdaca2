/*
 * Binds a layout whose only view is a ShapeTextView root, exposed again as tvCheckCode. inflate
 * parses item_verify_order_check_code and passes the view to bind. bind just rejects null and
 * casts, since there are no children to find.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemVerifyOrderCheckCodeBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvCheckCode;

  private ItemVerifyOrderCheckCodeBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvCheckCode) {
    this.rootView = rootView;
    this.tvCheckCode = tvCheckCode;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyOrderCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyOrderCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the text view itself rather than parent.
    View root = inflater.inflate(R.layout.item_verify_order_check_code, parent, false);
    // True with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyOrderCheckCodeBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShapeTextView; the field and the root are one
    // object.
    ShapeTextView tvCheckCode = (ShapeTextView) rootView;

    return new ItemVerifyOrderCheckCodeBinding((ShapeTextView) rootView, tvCheckCode);
  }
}
