/*
 * Binds the fifteen child views of the order verification layout to final public fields, so
 * callers use them without casts or lookups. The views include two ConstraintLayout sections, two
 * LinearLayout containers, a list, a state layout, an image view and several text views. bind
 * fetches them all, and inflate calls bind after inflating the layout resource. bind checks each
 * view in a fixed order and throws on the first absent one, so a constructed binding always has
 * every field non-null.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityVerifyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final SimpleDraweeView ivProductCover;

  @NonNull
  public final LinearLayout llCheckCodeContainer;

  @NonNull
  public final LinearLayout llVerifySuccessContainer;

  @NonNull
  public final RecyclerView rvVerifyCode;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvContinue;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private and called only from bind. It stores each argument into the field of the same name, so
   * the argument order bind passes must match this parameter order.
   */
  private ActivityVerifyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ConstraintLayout clResult,
      @NonNull SimpleDraweeView ivProductCover, @NonNull LinearLayout llCheckCodeContainer,
      @NonNull LinearLayout llVerifySuccessContainer, @NonNull RecyclerView rvVerifyCode,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvContinue,
      @NonNull TextView tvOrderMoney, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvStoreName, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.clResult = clResult;
    this.ivProductCover = ivProductCover;
    this.llCheckCodeContainer = llCheckCodeContainer;
    this.llVerifySuccessContainer = llVerifySuccessContainer;
    this.rvVerifyCode = rvVerifyCode;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvContinue = tvContinue;
    this.tvOrderMoney = tvOrderMoney;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvStoreName = tvStoreName;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns this layout's root rather than the parent,
    // which bind needs. Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_verify_order, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen sequential lookups share the id variable. Each assigns id before searching, so
    // whichever lookup breaks leaves id naming that view, and views after it are never searched.
    missingId: {
      id = R.id.cl_product;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      SimpleDraweeView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_check_code_container;
      LinearLayout llCheckCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_verify_success_container;
      LinearLayout llVerifySuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifySuccessContainer == null) {
        break missingId;
      }

      id = R.id.rv_verify_code;
      RecyclerView rvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (rvVerifyCode == null) {
        break missingId;
      }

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

      id = R.id.tv_continue;
      ShapeTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      TextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The argument list follows the constructor's parameter order exactly. Swapping two views of
      // the same type, such as clProduct and clResult, would still compile but would bind the
      // wrong views.
      return new ActivityVerifyOrderBinding((ConstraintLayout) rootView, clProduct, clResult,
          ivProductCover, llCheckCodeContainer, llVerifySuccessContainer, rvVerifyCode, stateLayout,
          titleBar, tvContinue, tvOrderMoney, tvProductCount, tvProductName, tvProductPrice,
          tvStoreName, tvYes);
    }
    // For example, if tv_product_count is absent, ten lookups succeed, the eleventh breaks, and
    // the message ends in id/tv_product_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
