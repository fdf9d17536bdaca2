/*
 * Binds the layout_chat_panel_function_board layout, a LinearLayout with two LinearLayout children
 * found by ll_album and ll_photo. inflate builds and optionally attaches the view, then bind
 * resolves both ids in that order. bind returns the binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.merchant.R;

public final class LayoutChatPanelFunctionBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llPhoto;

  private LayoutChatPanelFunctionBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llPhoto) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llPhoto = llPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_panel_function_board, parent, false);
    // True with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatPanelFunctionBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      return new LayoutChatPanelFunctionBoardBinding((LinearLayout) rootView, llAlbum, llPhoto);
    }
    // With ll_album present and ll_photo absent, id is R.id.ll_photo here and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
