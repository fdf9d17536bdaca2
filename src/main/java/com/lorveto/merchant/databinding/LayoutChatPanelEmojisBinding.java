/*
 * Wraps the layout_chat_panel_emojis layout, a LinearLayout holding two RecyclerViews, rv_emojis
 * and rv_indicator. Either inflate overload inflates it and calls bind, which needs both ids
 * present before building the binding. Otherwise bind throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class LayoutChatPanelEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojis;

  @NonNull
  public final RecyclerView rvIndicator;

  private LayoutChatPanelEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojis, @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.rvEmojis = rvEmojis;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; parent, if given, only supplies
    // layout params until addView runs on the next lines.
    View root = inflater.inflate(R.layout.layout_chat_panel_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelEmojisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_emojis;
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
        break missingId;
      }

      // Reached only if rv_emojis was found; if both RecyclerViews are absent, only rv_emojis is
      // reported.
      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was handed a root that is not a
      // LinearLayout.
      return new LayoutChatPanelEmojisBinding((LinearLayout) rootView, rvEmojis, rvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
