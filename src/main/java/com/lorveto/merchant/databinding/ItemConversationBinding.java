/*
 * Binds the item_conversation layout, a conversation row inside a SwipeMenuLayout, to typed
 * fields: avatar, title, store name, last message and its time, unread count, and a delete view.
 * inflate builds the views and passes the root to bind, which looks up each child by id in a fixed
 * order and stops at the first missing one. The root appears twice, as the private rootView and as
 * the public swipe field. clRoot is a separate ConstraintLayout found inside it by id.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.view.ShapeTextView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lorveto.merchant.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Unlike the filter and product rows, this ConstraintLayout is a child found by id, not the
   * root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  /**
   * Same object as rootView, so getRoot() and swipe always refer to one view.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvLastMsgTime;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvUnreadCount;

  private ItemConversationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivHeadImage,
      @NonNull SwipeMenuLayout swipe, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvLastMsg, @NonNull TextView tvLastMsgTime, @NonNull TextView tvStoreName,
      @NonNull TextView tvTitle, @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivHeadImage = ivHeadImage;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvLastMsg = tvLastMsg;
    this.tvLastMsgTime = tvLastMsgTime;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent only for LayoutParams; attaching there would make it return the
    // parent instead of the SwipeMenuLayout that bind needs.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup first stores its id, so the break leaves id naming the first absent view; if
    // both tv_delete and tv_title are missing, only R.id.tv_delete is reported because it is
    // checked first.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, and cast only after cl_root and
      // iv_head_image are found. If the root is not a SwipeMenuLayout, a missing cl_root is still
      // reported first; otherwise ClassCastException is thrown here.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_last_msg_time;
      TextView tvLastMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemConversationBinding((SwipeMenuLayout) rootView, clRoot, ivHeadImage, swipe,
          tvDelete, tvLastMsg, tvLastMsgTime, tvStoreName, tvTitle, tvUnreadCount);
    }
    // Converts the numeric id into its package-qualified resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
