/*
 * Exposes the ten views of the activity_main layout, a tab layout, a pager and four icon and label
 * pairs, as typed fields. Callers get an instance from inflate, which inflates the layout and
 * forwards the root to bind, or call bind on a root they already have. bind resolves each id in a
 * set order and throws on the first absent view. Since construction happens only after every
 * lookup succeeds, all fields of an instance are non-null and stay fixed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lorveto.merchant.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Not public; getRoot returns it, and it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMe;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager2 vpContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFunction, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivMe, @NonNull AppCompatImageView ivMessage,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvFunction, @NonNull TextView tvHome,
      @NonNull TextView tvMe, @NonNull TextView tvMessage, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.tabLayout = tabLayout;
    this.tvFunction = tvFunction;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root receives no container layout params and must be
    // placed by the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, with layout params
    // taken from parent; attaching, if wanted, is done afterwards. parent must not be null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before looking it up, so a break leaves id pointing at the first view
    // not found. Example: if the four icons resolve but tab_layout does not, id equals
    // R.id.tab_layout and the remaining five lookups are skipped.
    missingId: {
      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_me;
      AppCompatImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned a view; throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivFunction, ivHome, ivMe,
          ivMessage, tabLayout, tvFunction, tvHome, tvMe, tvMessage, vpContainer);
    }
    // Entered only through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
