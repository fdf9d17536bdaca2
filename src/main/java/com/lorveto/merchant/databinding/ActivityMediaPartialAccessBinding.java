/*
 * Gives typed access to the six views of the activity_media_partial_access layout, including a
 * list, a state container and a select button. The inflate overloads inflate the layout and pass
 * its root to bind, and bind may also be used on an already inflated view. bind looks up each id
 * in turn, stopping with an exception at the first one missing. An instance is only built once all
 * six are found, so none of its fields is null.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityMediaPartialAccessBinding implements ViewBinding {
  /**
   * Private; returned by getRoot and equal to the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSelect;

  @NonNull
  public final TextView tvTips;

  private ActivityMediaPartialAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView rvMedia,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSelect, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.rvMedia = rvMedia;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSelect = tvSelect;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPartialAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for adding getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPartialAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; attaching is a
    // separate step below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_media_partial_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPartialAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set ahead of each lookup, so after a break it names the view not found. Example: if
    // cl_top and rv_media exist but state_layout does not, the error names state_layout.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ShapeTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all six views were found; a rootView that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ActivityMediaPartialAccessBinding((ConstraintLayout) rootView, clTop, rvMedia,
          stateLayout, titleBar, tvSelect, tvTips);
    }
    // Reached only by a break; converts the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
