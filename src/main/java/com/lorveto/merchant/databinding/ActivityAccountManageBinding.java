/*
 * Binds the activity_account_manage layout: a ConstraintLayout root holding two row layouts and a
 * title bar. The inflate overloads delegate to bind, which resolves cl_destroy_account, cl_logout
 * and title_bar in that order. It throws on the first one that is absent, so a returned instance
 * always has all three views.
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
import com.lorveto.merchant.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDestroyAccount;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDestroyAccount, @NonNull ConstraintLayout clLogout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clDestroyAccount = clDestroyAccount;
    this.clLogout = clLogout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_destroy_account;
      ConstraintLayout clDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccount == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A ClassCastException here means rootView was not the ConstraintLayout root of this layout.
      return new ActivityAccountManageBinding((ConstraintLayout) rootView, clDestroyAccount,
          clLogout, titleBar);
    }
    // The message carries the full resource name; for example, when the cl_logout row is absent it
    // ends in id/cl_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
