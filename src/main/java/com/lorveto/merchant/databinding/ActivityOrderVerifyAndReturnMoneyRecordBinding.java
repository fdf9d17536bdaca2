/*
 * Wraps the verification and refund record screen, exposing a DslTabLayout, a TitleBar and a
 * ViewPager2 under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind,
 * which checks the three ids in alphabetical order and builds the binding only when all exist.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityOrderVerifyAndReturnMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityOrderVerifyAndReturnMoneyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderVerifyAndReturnMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderVerifyAndReturnMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params, while false defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.activity_order_verify_and_return_money_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; null with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVerifyAndReturnMoneyRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Returns from inside on success, so the lines after the block run only on a failed lookup.
    missingId: {
      // Example: if both title_bar and vp_container are missing, the message names title_bar,
      // because tab_layout and title_bar are checked before vp_container.
      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three views are found.
      return new ActivityOrderVerifyAndReturnMoneyRecordBinding((ConstraintLayout) rootView,
          tabLayout, titleBar, vpContainer);
    }
    // id still holds the value of the failed lookup, and its resource name completes the exception
    // message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
