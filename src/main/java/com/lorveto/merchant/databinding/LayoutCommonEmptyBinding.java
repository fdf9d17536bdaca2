/*
 * Gives typed access to the single text view, tv_empty_tips, inside the layout_common_empty
 * layout, whose LinearLayout root is exposed by getRoot. inflate inflates and optionally attaches
 * the layout, then bind looks up the text view. bind either returns the binding or throws a
 * NullPointerException with the id's resource name.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  private LayoutCommonEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // With only one view to find, a single null check replaces a chain of lookups.
    int id = R.id.tv_empty_tips;
    TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
    if (tvEmptyTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; a different root type throws
    // ClassCastException.
    return new LayoutCommonEmptyBinding((LinearLayout) rootView, tvEmptyTips);
  }
}
