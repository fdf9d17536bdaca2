/*
 * Binds the popup_home_select_date layout, exposing four AppCompatImageView fields and four
 * ShapeLinearLayout fields, paired by name as 1days, 30days, 7days and customize. The inflate
 * overloads create the view tree and pass it to bind, which looks up all eight children before
 * building the binding. Callers then reach the views through these final fields for the lifetime
 * of the binding, and getRoot returns the same ShapeLinearLayout that bind received.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.merchant.R;

public final class PopupHomeSelectDateBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv1days;

  @NonNull
  public final AppCompatImageView iv30days;

  @NonNull
  public final AppCompatImageView iv7days;

  @NonNull
  public final AppCompatImageView ivCustomize;

  @NonNull
  public final ShapeLinearLayout ll1days;

  @NonNull
  public final ShapeLinearLayout ll30days;

  @NonNull
  public final ShapeLinearLayout ll7days;

  @NonNull
  public final ShapeLinearLayout llCustomize;

  private PopupHomeSelectDateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView iv1days, @NonNull AppCompatImageView iv30days,
      @NonNull AppCompatImageView iv7days, @NonNull AppCompatImageView ivCustomize,
      @NonNull ShapeLinearLayout ll1days, @NonNull ShapeLinearLayout ll30days,
      @NonNull ShapeLinearLayout ll7days, @NonNull ShapeLinearLayout llCustomize) {
    this.rootView = rootView;
    this.iv1days = iv1days;
    this.iv30days = iv30days;
    this.iv7days = iv7days;
    this.ivCustomize = ivCustomize;
    this.ll1days = ll1days;
    this.ll30days = ll30days;
    this.ll7days = ll7days;
    this.llCustomize = llCustomize;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added to parent by hand below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.popup_home_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSelectDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order of the fields, image views first and then layouts, and id is
    // overwritten before each one. A break leaves id at the failed lookup, so if ll_7days is
    // absent while the six before it exist, the exception names ll_7days.
    missingId: {
      id = R.id.iv_1days;
      AppCompatImageView iv1days = ViewBindings.findChildViewById(rootView, id);
      if (iv1days == null) {
        break missingId;
      }

      id = R.id.iv_30days;
      AppCompatImageView iv30days = ViewBindings.findChildViewById(rootView, id);
      if (iv30days == null) {
        break missingId;
      }

      id = R.id.iv_7days;
      AppCompatImageView iv7days = ViewBindings.findChildViewById(rootView, id);
      if (iv7days == null) {
        break missingId;
      }

      id = R.id.iv_customize;
      AppCompatImageView ivCustomize = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomize == null) {
        break missingId;
      }

      id = R.id.ll_1days;
      ShapeLinearLayout ll1days = ViewBindings.findChildViewById(rootView, id);
      if (ll1days == null) {
        break missingId;
      }

      id = R.id.ll_30days;
      ShapeLinearLayout ll30days = ViewBindings.findChildViewById(rootView, id);
      if (ll30days == null) {
        break missingId;
      }

      id = R.id.ll_7days;
      ShapeLinearLayout ll7days = ViewBindings.findChildViewById(rootView, id);
      if (ll7days == null) {
        break missingId;
      }

      id = R.id.ll_customize;
      ShapeLinearLayout llCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llCustomize == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must itself be a ShapeLinearLayout
      // or this cast throws ClassCastException.
      return new PopupHomeSelectDateBinding((ShapeLinearLayout) rootView, iv1days, iv30days, iv7days,
          ivCustomize, ll1days, ll30days, ll7days, llCustomize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
