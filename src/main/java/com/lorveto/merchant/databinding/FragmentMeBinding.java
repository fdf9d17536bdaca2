/*
 * Holds typed references to the views of the fragment_me layout, whose root is a ScrollView. The
 * two inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * looks up each of ten child views by id and hands them to the private constructor, so every
 * public field is set once and is never null. If any lookup fails, bind stops at that view and
 * throws with the missing id's resource name rather than returning a partial binding. Callers
 * reach the hierarchy through getRoot and the public fields.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.merchant.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose return type
   * narrows it to ScrollView for callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clAboutUs;

  @NonNull
  public final ShapeConstraintLayout clAccountManage;

  @NonNull
  public final ShapeConstraintLayout clCert;

  @NonNull
  public final ShapeConstraintLayout clFeedback;

  @NonNull
  public final ShapeConstraintLayout clPlatformCustomerService;

  @NonNull
  public final ShapeConstraintLayout clRuleCenter;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNickName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the constructor does no
   * checks of its own.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull ShapeConstraintLayout clAboutUs,
      @NonNull ShapeConstraintLayout clAccountManage, @NonNull ShapeConstraintLayout clCert,
      @NonNull ShapeConstraintLayout clFeedback,
      @NonNull ShapeConstraintLayout clPlatformCustomerService,
      @NonNull ShapeConstraintLayout clRuleCenter, @NonNull ConstraintLayout clUserInfo,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull TextView tvMobile,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clAccountManage = clAccountManage;
    this.clCert = clCert;
    this.clFeedback = clFeedback;
    this.clPlatformCustomerService = clPlatformCustomerService;
    this.clRuleCenter = clRuleCenter;
    this.clUserInfo = clUserInfo;
    this.ivHeadImage = ivHeadImage;
    this.tvMobile = tvMobile;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with no parent, the inflater has no parent layout params to
    // give the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned view is the layout's own root and not the
    // parent. The parent, when given, only lets the inflater build the root's layout params;
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout that lacks any required id fails here, at
    // inflate time, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup breaks out to the throw
    // below, skipping the return, with id still holding the id that was not found. Lookups run in
    // field order, so if both cl_about_us and cl_cert are missing, the break happens at the first
    // lookup and the error names cl_about_us.
    missingId: {
      id = R.id.cl_about_us;
      ShapeConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_account_manage;
      ShapeConstraintLayout clAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (clAccountManage == null) {
        break missingId;
      }

      id = R.id.cl_cert;
      ShapeConstraintLayout clCert = ViewBindings.findChildViewById(rootView, id);
      if (clCert == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ShapeConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_platform_customer_service;
      ShapeConstraintLayout clPlatformCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (clPlatformCustomerService == null) {
        break missingId;
      }

      id = R.id.cl_rule_center;
      ShapeConstraintLayout clRuleCenter = ViewBindings.findChildViewById(rootView, id);
      if (clRuleCenter == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast throws ClassCastException if
      // the given root is not a ScrollView.
      return new FragmentMeBinding((ScrollView) rootView, clAboutUs, clAccountManage, clCert,
          clFeedback, clPlatformCustomerService, clRuleCenter, clUserInfo, ivHeadImage, tvMobile,
          tvNickName);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is fixed and the resource name is appended, so the message identifies exactly
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
