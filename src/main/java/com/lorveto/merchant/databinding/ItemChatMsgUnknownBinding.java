/*
 * Gives typed access to the views of the item_chat_msg_unknown layout. A root from an inflate
 * overload, or one supplied by the caller, goes to bind. bind checks eight children in order and
 * builds the binding through the private constructor only when all eight exist. Content, head,
 * icon and time views come in left and right pairs, and every one of them is bound. Unlike the
 * other chat item bindings shown, it has no read status field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.merchant.R;

public final class ItemChatMsgUnknownBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public one after it is set once and is never null, because bind reaches
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ShapeConstraintLayout clContentLeft;

  @NonNull
  public final ShapeConstraintLayout clContentRight;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  /**
   * ivUnknownLeft and ivUnknownRight are looked up as AppCompatImageView, not SimpleDraweeView, so
   * the matching layout children must be of that type.
   */
  @NonNull
  public final AppCompatImageView ivUnknownLeft;

  @NonNull
  public final AppCompatImageView ivUnknownRight;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemChatMsgUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContentLeft, @NonNull ShapeConstraintLayout clContentRight,
      @NonNull SimpleDraweeView ivHeadLeft, @NonNull SimpleDraweeView ivHeadRight,
      @NonNull AppCompatImageView ivUnknownLeft, @NonNull AppCompatImageView ivUnknownRight,
      @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight) {
    this.rootView = rootView;
    this.clContentLeft = clContentLeft;
    this.clContentRight = clContentRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivUnknownLeft = ivUnknownLeft;
    this.ivUnknownRight = ivUnknownRight;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to ConstraintLayout; the result is the object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no parent layout params for the root and attaches
   * it nowhere.
   */
  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params, since the inflater is told not to
   * attach; attaching is done separately below.
   */
  @NonNull
  public static ItemChatMsgUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_msg_unknown, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView. The
    // root is added before bind, so it remains in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgUnknownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cl_content_left;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null
      // when no view has the id.
      ShapeConstraintLayout clContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (clContentLeft == null) {
        break missingId;
      }

      id = R.id.cl_content_right;
      ShapeConstraintLayout clContentRight = ViewBindings.findChildViewById(rootView, id);
      if (clContentRight == null) {
        break missingId;
      }

      id = R.id.iv_head_left;
      SimpleDraweeView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      SimpleDraweeView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_unknown_left;
      AppCompatImageView ivUnknownLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownLeft == null) {
        break missingId;
      }

      id = R.id.iv_unknown_right;
      AppCompatImageView ivUnknownRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownRight == null) {
        break missingId;
      }

      id = R.id.tv_message_time_left;
      TextView tvMessageTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_message_time_right;
      TextView tvMessageTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeRight == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemChatMsgUnknownBinding((ConstraintLayout) rootView, clContentLeft,
          clContentRight, ivHeadLeft, ivHeadRight, ivUnknownLeft, ivUnknownRight, tvMessageTimeLeft,
          tvMessageTimeRight);
    }
    // id holds the first child not found. A root that lacks both iv_unknown_left and
    // tv_message_time_right reports only id/iv_unknown_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
