/*
 * Binds a settlement process row: three text views and four ShapeView shapes under a
 * ConstraintLayout root. The inflate overloads parse item_settlement_process and forward the root
 * to bind. bind resolves all seven children in a fixed order, stopping at the first id it cannot
 * find. Then it either builds the binding with every reference set, or throws a
 * NullPointerException naming that id. Callers get either a fully populated object or an
 * exception.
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

public final class ItemSettlementProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProcessDesc;

  @NonNull
  public final TextView tvProcessTime;

  @NonNull
  public final TextView tvProcessTitle;

  @NonNull
  public final ShapeView vLineDown;

  @NonNull
  public final ShapeView vLineTop;

  @NonNull
  public final ShapeView vPoint;

  @NonNull
  public final ShapeView vShadow;

  private ItemSettlementProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProcessDesc, @NonNull TextView tvProcessTime,
      @NonNull TextView tvProcessTitle, @NonNull ShapeView vLineDown, @NonNull ShapeView vLineTop,
      @NonNull ShapeView vPoint, @NonNull ShapeView vShadow) {
    this.rootView = rootView;
    this.tvProcessDesc = tvProcessDesc;
    this.tvProcessTime = tvProcessTime;
    this.tvProcessTitle = tvProcessTitle;
    this.vLineDown = vLineDown;
    this.vLineTop = vLineTop;
    this.vPoint = vPoint;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's own root view; parent only provides
    // layout params when it is non-null.
    View root = inflater.inflate(R.layout.item_settlement_process, parent, false);
    // Calling with true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order, text views first, then v_line_down, v_line_top, v_point and
   * v_shadow; the first null one decides the id in the message.
   */
  @NonNull
  public static ItemSettlementProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_process_desc;
      TextView tvProcessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessDesc == null) {
        break missingId;
      }

      id = R.id.tv_process_time;
      TextView tvProcessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTime == null) {
        break missingId;
      }

      id = R.id.tv_process_title;
      TextView tvProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      id = R.id.v_line_down;
      // findChildViewById is generic, so the cast to ShapeView happens on assignment; a view of
      // another class under this id throws ClassCastException, not the missing-id error.
      ShapeView vLineDown = ViewBindings.findChildViewById(rootView, id);
      if (vLineDown == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      ShapeView vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.v_point;
      ShapeView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      ShapeView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root cast is reached only after all seven children are found.
      return new ItemSettlementProcessBinding((ConstraintLayout) rootView, tvProcessDesc,
          tvProcessTime, tvProcessTitle, vLineDown, vLineTop, vPoint, vShadow);
    }
    // Reached only by a break, with id still holding the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
