/*
 * Binds the item_select_image_add layout, whose root is itself a single image view. No child
 * lookup is needed, and rootView and ivAddImage refer to the same object.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorveto.merchant.R;

public final class ItemSelectImageAddBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivAddImage;

  private ItemSelectImageAddBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivAddImage) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageAddBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would produce a binding
    // holding nulls. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; a root that is not an AppCompatImageView throws
    // ClassCastException here.
    AppCompatImageView ivAddImage = (AppCompatImageView) rootView;

    return new ItemSelectImageAddBinding((AppCompatImageView) rootView, ivAddImage);
  }
}
