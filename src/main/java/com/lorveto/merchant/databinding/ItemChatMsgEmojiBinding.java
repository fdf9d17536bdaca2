/*
 * Binds the item_chat_msg_emoji layout, exposing only its ConstraintLayout root and no child
 * views. inflate builds the tree and passes it to bind, which checks the root for null and casts
 * it. No ids are looked up, so bind cannot fail with a missing-view error.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorveto.merchant.R;

public final class ItemChatMsgEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChatMsgEmojiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned; a true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_msg_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgEmojiBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemChatMsgEmojiBinding((ConstraintLayout) rootView);
  }
}
