/*
 * Gives typed, final references to the create-coupon screen's views, built from the layout
 * R.layout.activity_create_coupon. Both inflate overloads inflate that layout and hand the root to
 * bind. bind looks up forty-two children by id in a fixed order and stops at the first one not
 * found, throwing a NullPointerException that names its id. Only when every lookup succeeds does
 * bind call the private constructor, which stores the views next to the root. getRoot returns that
 * root so the caller can attach it or set it as content.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

/**
 * Instances are immutable once built, and the only way to get one is through bind, directly or via
 * inflate.
 */
public final class ActivityCreateCouponBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is readable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Check box with id cb_coupon_limit_money. It is the first lookup in bind, so if it is absent
   * the exception names it ahead of any other missing view.
   */
  @NonNull
  public final ShapeCheckBox cbCouponLimitMoney;

  /**
   * Layout with id cl_bottom; the select-product binding looks up the same id name within its own
   * root.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Layout with id cl_coupon_discount, the first of several ConstraintLayout fields that the
   * constructor takes in one long same-typed run.
   */
  @NonNull
  public final ConstraintLayout clCouponDiscount;

  @NonNull
  public final ConstraintLayout clCouponMoney;

  @NonNull
  public final ConstraintLayout clCouponType;

  @NonNull
  public final ConstraintLayout clCouponTypeTips;

  @NonNull
  public final ConstraintLayout clCouponUsedLimitMoney;

  @NonNull
  public final ConstraintLayout clGetCountLimit;

  @NonNull
  public final ConstraintLayout clGetDateRuleContainer;

  @NonNull
  public final ConstraintLayout clSelectProduct;

  /**
   * Layout with id cl_used_date_rule_container_1; it and the _2 field below are separate required
   * views, and bind fails if either is absent.
   */
  @NonNull
  public final ConstraintLayout clUsedDateRuleContainer1;

  @NonNull
  public final ConstraintLayout clUsedDateRuleContainer2;

  /**
   * Edit field with id et_coupon_count, first of the seven EditText references bound from ids
   * starting with et_.
   */
  @NonNull
  public final EditText etCouponCount;

  @NonNull
  public final EditText etCouponDiscount;

  @NonNull
  public final EditText etCouponLimitMoney;

  @NonNull
  public final EditText etCouponMoney;

  @NonNull
  public final EditText etCouponName;

  @NonNull
  public final EditText etGetCountLimit;

  @NonNull
  public final EditText etUsedDateRuleDayLimit;

  /**
   * Layout with id ll_select_product, of the library type ShapeLinearLayout rather than a
   * ConstraintLayout.
   */
  @NonNull
  public final ShapeLinearLayout llSelectProduct;

  /**
   * Bound from R.id.scrollView, the one id here written in camel case rather than snake case;
   * renaming it in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bar with id title_bar; the select-product binding resolves the same id name, but each lookup
   * only searches its own root.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Text view with id tv_coupon_type_1. Like the other _1/_2 pairs (get date rule, limit count,
   * used date rule, used product, used store), both halves are required and bound to separate
   * fields.
   */
  @NonNull
  public final ShapeTextView tvCouponType1;

  @NonNull
  public final ShapeTextView tvCouponType2;

  @NonNull
  public final TextView tvCouponTypeTips;

  @NonNull
  public final ShapeTextView tvGetDateRule1;

  @NonNull
  public final ShapeTextView tvGetDateRule2;

  /**
   * Plain TextView with id tv_get_date_rule_end_date; the start and end date fields for both rule
   * groups use TextView rather than ShapeTextView.
   */
  @NonNull
  public final TextView tvGetDateRuleEndDate;

  @NonNull
  public final TextView tvGetDateRuleStartDate;

  @NonNull
  public final ShapeTextView tvLimitCount1;

  @NonNull
  public final ShapeTextView tvLimitCount2;

  @NonNull
  public final TextView tvSelectProductCount;

  @NonNull
  public final ShapeTextView tvUsedDateRule1;

  @NonNull
  public final ShapeTextView tvUsedDateRule2;

  @NonNull
  public final TextView tvUsedDateRuleEndDate;

  @NonNull
  public final TextView tvUsedDateRuleStartDate;

  @NonNull
  public final ShapeTextView tvUsedProduct1;

  @NonNull
  public final ShapeTextView tvUsedProduct2;

  @NonNull
  public final ShapeTextView tvUsedStore1;

  @NonNull
  public final ShapeTextView tvUsedStore2;

  @NonNull
  public final TextView tvViewSelectedProduct;

  /**
   * Text view with id tv_yes, the last lookup in bind; the select-product binding also binds a
   * tv_yes in its own root.
   */
  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so instances only come from bind after every view has been found. The arguments must
   * stay in the same order as the call in bind: many parameters share a type (eleven
   * ConstraintLayouts, seven EditTexts), so a swapped pair would still compile but bind the wrong
   * view.
   */
  private ActivityCreateCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeCheckBox cbCouponLimitMoney, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCouponDiscount, @NonNull ConstraintLayout clCouponMoney,
      @NonNull ConstraintLayout clCouponType, @NonNull ConstraintLayout clCouponTypeTips,
      @NonNull ConstraintLayout clCouponUsedLimitMoney, @NonNull ConstraintLayout clGetCountLimit,
      @NonNull ConstraintLayout clGetDateRuleContainer, @NonNull ConstraintLayout clSelectProduct,
      @NonNull ConstraintLayout clUsedDateRuleContainer1,
      @NonNull ConstraintLayout clUsedDateRuleContainer2, @NonNull EditText etCouponCount,
      @NonNull EditText etCouponDiscount, @NonNull EditText etCouponLimitMoney,
      @NonNull EditText etCouponMoney, @NonNull EditText etCouponName,
      @NonNull EditText etGetCountLimit, @NonNull EditText etUsedDateRuleDayLimit,
      @NonNull ShapeLinearLayout llSelectProduct, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCouponType1,
      @NonNull ShapeTextView tvCouponType2, @NonNull TextView tvCouponTypeTips,
      @NonNull ShapeTextView tvGetDateRule1, @NonNull ShapeTextView tvGetDateRule2,
      @NonNull TextView tvGetDateRuleEndDate, @NonNull TextView tvGetDateRuleStartDate,
      @NonNull ShapeTextView tvLimitCount1, @NonNull ShapeTextView tvLimitCount2,
      @NonNull TextView tvSelectProductCount, @NonNull ShapeTextView tvUsedDateRule1,
      @NonNull ShapeTextView tvUsedDateRule2, @NonNull TextView tvUsedDateRuleEndDate,
      @NonNull TextView tvUsedDateRuleStartDate, @NonNull ShapeTextView tvUsedProduct1,
      @NonNull ShapeTextView tvUsedProduct2, @NonNull ShapeTextView tvUsedStore1,
      @NonNull ShapeTextView tvUsedStore2, @NonNull TextView tvViewSelectedProduct,
      @NonNull ShapeTextView tvYes) {
    // Each argument goes into its matching final field; nothing is checked here because bind has
    // already rejected null lookups.
    this.rootView = rootView;
    this.cbCouponLimitMoney = cbCouponLimitMoney;
    this.clBottom = clBottom;
    this.clCouponDiscount = clCouponDiscount;
    this.clCouponMoney = clCouponMoney;
    this.clCouponType = clCouponType;
    this.clCouponTypeTips = clCouponTypeTips;
    this.clCouponUsedLimitMoney = clCouponUsedLimitMoney;
    this.clGetCountLimit = clGetCountLimit;
    this.clGetDateRuleContainer = clGetDateRuleContainer;
    this.clSelectProduct = clSelectProduct;
    this.clUsedDateRuleContainer1 = clUsedDateRuleContainer1;
    this.clUsedDateRuleContainer2 = clUsedDateRuleContainer2;
    this.etCouponCount = etCouponCount;
    this.etCouponDiscount = etCouponDiscount;
    this.etCouponLimitMoney = etCouponLimitMoney;
    this.etCouponMoney = etCouponMoney;
    this.etCouponName = etCouponName;
    this.etGetCountLimit = etGetCountLimit;
    this.etUsedDateRuleDayLimit = etUsedDateRuleDayLimit;
    this.llSelectProduct = llSelectProduct;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCouponType1 = tvCouponType1;
    this.tvCouponType2 = tvCouponType2;
    this.tvCouponTypeTips = tvCouponTypeTips;
    this.tvGetDateRule1 = tvGetDateRule1;
    this.tvGetDateRule2 = tvGetDateRule2;
    this.tvGetDateRuleEndDate = tvGetDateRuleEndDate;
    this.tvGetDateRuleStartDate = tvGetDateRuleStartDate;
    this.tvLimitCount1 = tvLimitCount1;
    this.tvLimitCount2 = tvLimitCount2;
    this.tvSelectProductCount = tvSelectProductCount;
    this.tvUsedDateRule1 = tvUsedDateRule1;
    this.tvUsedDateRule2 = tvUsedDateRule2;
    this.tvUsedDateRuleEndDate = tvUsedDateRuleEndDate;
    this.tvUsedDateRuleStartDate = tvUsedDateRuleStartDate;
    this.tvUsedProduct1 = tvUsedProduct1;
    this.tvUsedProduct2 = tvUsedProduct2;
    this.tvUsedStore1 = tvUsedStore1;
    this.tvUsedStore2 = tvUsedStore2;
    this.tvViewSelectedProduct = tvViewSelectedProduct;
    this.tvYes = tvYes;
  }

  /**
   * Implements the ViewBinding contract; callers use the returned view to display the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not taken from
   * a container.
   */
  @NonNull
  public static ActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build layout parameters for the root; attachToParent decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the inflater never attaches the root itself; attaching is
    // left to the branch below, and bind always gets the layout's own root back.
    View root = inflater.inflate(R.layout.activity_create_coupon, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still raises its exception even though the
    // root was already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in turn with ViewBindings.findChildViewById. A null
   * result breaks out to the error path, and full success returns a new binding.
   */
  @NonNull
  public static ActivityCreateCouponBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block whose only exits are the return at its end or a break to the error path below.
    // For example, if cl_bottom is absent, id is left at R.id.cl_bottom when the block is left.
    missingId: {
      // Each step first stores the id, then searches for the child, so the id is always current
      // when a break happens.
      id = R.id.cb_coupon_limit_money;
      ShapeCheckBox cbCouponLimitMoney = ViewBindings.findChildViewById(rootView, id);
      if (cbCouponLimitMoney == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_coupon_discount;
      ConstraintLayout clCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clCouponDiscount == null) {
        break missingId;
      }

      id = R.id.cl_coupon_money;
      ConstraintLayout clCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoney == null) {
        break missingId;
      }

      id = R.id.cl_coupon_type;
      ConstraintLayout clCouponType = ViewBindings.findChildViewById(rootView, id);
      if (clCouponType == null) {
        break missingId;
      }

      id = R.id.cl_coupon_type_tips;
      ConstraintLayout clCouponTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (clCouponTypeTips == null) {
        break missingId;
      }

      id = R.id.cl_coupon_used_limit_money;
      ConstraintLayout clCouponUsedLimitMoney = ViewBindings.findChildViewById(rootView, id);
      if (clCouponUsedLimitMoney == null) {
        break missingId;
      }

      id = R.id.cl_get_count_limit;
      ConstraintLayout clGetCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (clGetCountLimit == null) {
        break missingId;
      }

      id = R.id.cl_get_date_rule_container;
      ConstraintLayout clGetDateRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGetDateRuleContainer == null) {
        break missingId;
      }

      id = R.id.cl_select_product;
      ConstraintLayout clSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (clSelectProduct == null) {
        break missingId;
      }

      id = R.id.cl_used_date_rule_container_1;
      ConstraintLayout clUsedDateRuleContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clUsedDateRuleContainer1 == null) {
        break missingId;
      }

      id = R.id.cl_used_date_rule_container_2;
      ConstraintLayout clUsedDateRuleContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clUsedDateRuleContainer2 == null) {
        break missingId;
      }

      id = R.id.et_coupon_count;
      EditText etCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCount == null) {
        break missingId;
      }

      id = R.id.et_coupon_discount;
      EditText etCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etCouponDiscount == null) {
        break missingId;
      }

      id = R.id.et_coupon_limit_money;
      EditText etCouponLimitMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCouponLimitMoney == null) {
        break missingId;
      }

      id = R.id.et_coupon_money;
      EditText etCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCouponMoney == null) {
        break missingId;
      }

      id = R.id.et_coupon_name;
      EditText etCouponName = ViewBindings.findChildViewById(rootView, id);
      if (etCouponName == null) {
        break missingId;
      }

      id = R.id.et_get_count_limit;
      EditText etGetCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (etGetCountLimit == null) {
        break missingId;
      }

      id = R.id.et_used_date_rule_day_limit;
      EditText etUsedDateRuleDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (etUsedDateRuleDayLimit == null) {
        break missingId;
      }

      id = R.id.ll_select_product;
      ShapeLinearLayout llSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSelectProduct == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_1;
      ShapeTextView tvCouponType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_2;
      ShapeTextView tvCouponType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type_tips;
      TextView tvCouponTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_get_date_rule_1;
      ShapeTextView tvGetDateRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDateRule1 == null) {
        break missingId;
      }

      id = R.id.tv_get_date_rule_2;
      ShapeTextView tvGetDateRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDateRule2 == null) {
        break missingId;
      }

      id = R.id.tv_get_date_rule_end_date;
      TextView tvGetDateRuleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDateRuleEndDate == null) {
        break missingId;
      }

      id = R.id.tv_get_date_rule_start_date;
      TextView tvGetDateRuleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDateRuleStartDate == null) {
        break missingId;
      }

      id = R.id.tv_limit_count_1;
      ShapeTextView tvLimitCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount1 == null) {
        break missingId;
      }

      id = R.id.tv_limit_count_2;
      ShapeTextView tvLimitCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount2 == null) {
        break missingId;
      }

      id = R.id.tv_select_product_count;
      TextView tvSelectProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProductCount == null) {
        break missingId;
      }

      id = R.id.tv_used_date_rule_1;
      ShapeTextView tvUsedDateRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDateRule1 == null) {
        break missingId;
      }

      id = R.id.tv_used_date_rule_2;
      ShapeTextView tvUsedDateRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDateRule2 == null) {
        break missingId;
      }

      id = R.id.tv_used_date_rule_end_date;
      TextView tvUsedDateRuleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDateRuleEndDate == null) {
        break missingId;
      }

      id = R.id.tv_used_date_rule_start_date;
      TextView tvUsedDateRuleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDateRuleStartDate == null) {
        break missingId;
      }

      id = R.id.tv_used_product_1;
      ShapeTextView tvUsedProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_used_product_2;
      ShapeTextView tvUsedProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_used_store_1;
      ShapeTextView tvUsedStore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStore1 == null) {
        break missingId;
      }

      id = R.id.tv_used_store_2;
      ShapeTextView tvUsedStore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStore2 == null) {
        break missingId;
      }

      id = R.id.tv_view_selected_product;
      TextView tvViewSelectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSelectedProduct == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityCreateCouponBinding((ConstraintLayout) rootView, cbCouponLimitMoney,
          clBottom, clCouponDiscount, clCouponMoney, clCouponType, clCouponTypeTips,
          clCouponUsedLimitMoney, clGetCountLimit, clGetDateRuleContainer, clSelectProduct,
          clUsedDateRuleContainer1, clUsedDateRuleContainer2, etCouponCount, etCouponDiscount,
          etCouponLimitMoney, etCouponMoney, etCouponName, etGetCountLimit, etUsedDateRuleDayLimit,
          llSelectProduct, scrollView, titleBar, tvCouponType1, tvCouponType2, tvCouponTypeTips,
          tvGetDateRule1, tvGetDateRule2, tvGetDateRuleEndDate, tvGetDateRuleStartDate,
          tvLimitCount1, tvLimitCount2, tvSelectProductCount, tvUsedDateRule1, tvUsedDateRule2,
          tvUsedDateRuleEndDate, tvUsedDateRuleStartDate, tvUsedProduct1, tvUsedProduct2,
          tvUsedStore1, tvUsedStore2, tvViewSelectedProduct, tvYes);
    }
    // Turns the numeric id into its full resource name (package, type and entry, for example one
    // ending in id/cl_bottom), so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; other absent views stay hidden until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
