/*
 * Wraps the order-detail screen layout and exposes 27 of its views, among them containers, a
 * StateLayout, a TitleBar, plain TextViews and ShapeTextViews, as final public fields. A caller
 * gets an instance from either inflate overload or from bind on an already inflated view. Both
 * inflate paths feed the new root into bind, which finds every view by id in a fixed order and
 * stops at the first absent one with an exception naming it. Only when all are found does bind
 * call the private constructor, so each field of a returned binding is non-null and never changes
 * afterwards.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Same object that bind received, narrowed to ConstraintLayout by the cast there. getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding reflects the
   * views found at bind time. A new inflation needs a new binding.
   */
  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomInfo;

  @NonNull
  public final ShapeTextView tvCustomerTypePrivate;

  @NonNull
  public final ShapeTextView tvCustomerTypePublic;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvOrderCancelTime;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderMoney1;

  @NonNull
  public final TextView tvOrderMoney2;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPayWay;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderSubmitTime;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductDiscount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final ShapeTextView tvReturnMoneyHandle;

  @NonNull
  public final TextView tvStoreDiscount;

  /**
   * Private, so the only caller is bind, and that call happens after every lookup has returned
   * non-null. Many parameters share the type TextView, so two swapped arguments in bind would
   * still compile and would silently wire fields to the wrong views; the argument order there must
   * match this list.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtonContainer, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clPay, @NonNull ConstraintLayout clPayWay,
      @NonNull AppCompatImageView ivCopy, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCustomInfo,
      @NonNull ShapeTextView tvCustomerTypePrivate, @NonNull ShapeTextView tvCustomerTypePublic,
      @NonNull TextView tvDiscountMoney, @NonNull TextView tvOrderCancelTime,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderMoney1,
      @NonNull TextView tvOrderMoney2, @NonNull TextView tvOrderPayTime,
      @NonNull TextView tvOrderPayWay, @NonNull ShapeTextView tvOrderStatus,
      @NonNull TextView tvOrderSubmitTime, @NonNull TextView tvPlatformDiscount,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductDiscount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull ShapeTextView tvReturnMoneyHandle,
      @NonNull TextView tvStoreDiscount) {
    this.rootView = rootView;
    this.clButtonContainer = clButtonContainer;
    this.clCancel = clCancel;
    this.clPay = clPay;
    this.clPayWay = clPayWay;
    this.ivCopy = ivCopy;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCustomInfo = tvCustomInfo;
    this.tvCustomerTypePrivate = tvCustomerTypePrivate;
    this.tvCustomerTypePublic = tvCustomerTypePublic;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvOrderCancelTime = tvOrderCancelTime;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMoney1 = tvOrderMoney1;
    this.tvOrderMoney2 = tvOrderMoney2;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayWay = tvOrderPayWay;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderSubmitTime = tvOrderSubmitTime;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvProductCode = tvProductCode;
    this.tvProductCount = tvProductCount;
    this.tvProductDiscount = tvProductDiscount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvReturnMoneyHandle = tvReturnMoneyHandle;
    this.tvStoreDiscount = tvStoreDiscount;
  }

  /**
   * Returns the view bind received. The override narrows ViewBinding's View return type to
   * ConstraintLayout, which Java's covariant returns allow.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root element's layout_ attributes. A caller
    // that needs them should use the three-argument form with the container it will sit in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from adding it. Adding is left to the check below, so the same root object is what
    // reaches bind either way.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so freshly inflated and externally supplied views pass the
    // same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful path returns from inside this labeled block. The code after it therefore
    // runs only when a lookup failed and id holds that lookup's id.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported
      // when several are missing. For example, with both tv_order_code and tv_store_discount
      // absent, tv_order_code is named, because it is checked first and the method stops there.
      id = R.id.cl_button_container;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no child subtree has the id. The result is cast to the declared type, so a view of
      // another class at this id throws ClassCastException rather than producing the missing-view
      // message.
      ConstraintLayout clButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.cl_pay_way;
      ConstraintLayout clPayWay = ViewBindings.findChildViewById(rootView, id);
      if (clPayWay == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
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

      id = R.id.tv_custom_info;
      TextView tvCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_private;
      ShapeTextView tvCustomerTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypePrivate == null) {
        break missingId;
      }

      id = R.id.tv_customer_type_public;
      ShapeTextView tvCustomerTypePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTypePublic == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_time;
      TextView tvOrderCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      // Field names drop the underscores from the id and capitalise the following character, so
      // tv_order_money_1 becomes tvOrderMoney1.
      id = R.id.tv_order_money_1;
      TextView tvOrderMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_order_money_2;
      TextView tvOrderMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_way;
      TextView tvOrderPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayWay == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_submit_time;
      TextView tvOrderSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_platform_discount;
      TextView tvPlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      TextView tvProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDiscount == null) {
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

      id = R.id.tv_return_money_handle;
      ShapeTextView tvReturnMoneyHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoneyHandle == null) {
        break missingId;
      }

      id = R.id.tv_store_discount;
      TextView tvStoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDiscount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all 27 checks. A wrong root type fails only
      // when every child was found.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clButtonContainer,
          clCancel, clPay, clPayWay, ivCopy, stateLayout, titleBar, tvCustomInfo,
          tvCustomerTypePrivate, tvCustomerTypePublic, tvDiscountMoney, tvOrderCancelTime,
          tvOrderCode, tvOrderMoney1, tvOrderMoney2, tvOrderPayTime, tvOrderPayWay, tvOrderStatus,
          tvOrderSubmitTime, tvPlatformDiscount, tvProductCode, tvProductCount, tvProductDiscount,
          tvProductName, tvProductPrice, tvReturnMoneyHandle, tvStoreDiscount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as it appears in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches the caller of bind or inflate,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
