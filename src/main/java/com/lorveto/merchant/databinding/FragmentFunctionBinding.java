/*
 * Binds the fragment_function layout, which holds a TitleBar and seven ShapeConstraintLayout
 * sections, one per field. inflate loads the layout and passes its root to bind, which searches
 * for the eight children by id one after another. Only when all eight exist does bind build the
 * binding; the first absent view stops the search and is named in a NullPointerException. getRoot
 * returns the root cast to ConstraintLayout.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.merchant.R;

public final class FragmentFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCommentManage;

  @NonNull
  public final ShapeConstraintLayout clCouponManage;

  @NonNull
  public final ShapeConstraintLayout clFinanceManage;

  @NonNull
  public final ShapeConstraintLayout clGroupOrderManage;

  @NonNull
  public final ShapeConstraintLayout clOrderManage;

  @NonNull
  public final ShapeConstraintLayout clStoreManage;

  @NonNull
  public final ShapeConstraintLayout clVerifyRecordManage;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called only by bind; each argument is a view already found in the inflated layout and is
   * stored as is.
   */
  private FragmentFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clCommentManage,
      @NonNull ShapeConstraintLayout clCouponManage,
      @NonNull ShapeConstraintLayout clFinanceManage,
      @NonNull ShapeConstraintLayout clGroupOrderManage,
      @NonNull ShapeConstraintLayout clOrderManage,
      @NonNull ShapeConstraintLayout clStoreManage,
      @NonNull ShapeConstraintLayout clVerifyRecordManage, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clCommentManage = clCommentManage;
    this.clCouponManage = clCouponManage;
    this.clFinanceManage = clFinanceManage;
    this.clGroupOrderManage = clGroupOrderManage;
    this.clOrderManage = clOrderManage;
    this.clStoreManage = clStoreManage;
    this.clVerifyRecordManage = clVerifyRecordManage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root, rather than parent, as the return
    // value. Attaching is done afterwards by addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // Eight lookups run in the order written. If cl_coupon_manage and title_bar were both missing,
    // the break at cl_coupon_manage fires first and the message names only that id.
    missingId: {
      id = R.id.cl_comment_manage;
      ShapeConstraintLayout clCommentManage = ViewBindings.findChildViewById(rootView, id);
      if (clCommentManage == null) {
        break missingId;
      }

      id = R.id.cl_coupon_manage;
      ShapeConstraintLayout clCouponManage = ViewBindings.findChildViewById(rootView, id);
      if (clCouponManage == null) {
        break missingId;
      }

      id = R.id.cl_finance_manage;
      ShapeConstraintLayout clFinanceManage = ViewBindings.findChildViewById(rootView, id);
      if (clFinanceManage == null) {
        break missingId;
      }

      id = R.id.cl_group_order_manage;
      ShapeConstraintLayout clGroupOrderManage = ViewBindings.findChildViewById(rootView, id);
      if (clGroupOrderManage == null) {
        break missingId;
      }

      id = R.id.cl_order_manage;
      ShapeConstraintLayout clOrderManage = ViewBindings.findChildViewById(rootView, id);
      if (clOrderManage == null) {
        break missingId;
      }

      id = R.id.cl_store_manage;
      ShapeConstraintLayout clStoreManage = ViewBindings.findChildViewById(rootView, id);
      if (clStoreManage == null) {
        break missingId;
      }

      id = R.id.cl_verify_record_manage;
      ShapeConstraintLayout clVerifyRecordManage = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyRecordManage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached with all eight views non-null; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentFunctionBinding((ConstraintLayout) rootView, clCommentManage,
          clCouponManage, clFinanceManage, clGroupOrderManage, clOrderManage, clStoreManage,
          clVerifyRecordManage, titleBar);
    }
    // The numeric id is turned into its resource name, so the message identifies the missing view
    // by its layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
