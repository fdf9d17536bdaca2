/*
 * Gives typed access to the views of the item_chat_msg_image layout, so callers need no lookups of
 * their own. Callers enter through one of the inflate overloads or through bind. inflate builds
 * the view tree and hands it to bind, which finds every required child by id before it calls the
 * private constructor. A binding therefore exists only when all its fields found a view, and its
 * fields never change after that. Left and right variants of the head, image and time views are
 * all bound together; nothing here picks a side.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorveto.merchant.R;

public final class ItemChatMsgImageBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is reached from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public one below it is set once by the constructor and is never null,
   * because bind reaches the constructor only after all ten lookups have returned a view.
   */
  @NonNull
  public final FrameLayout flStatusContainer;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final SimpleDraweeView ivImageLeft;

  @NonNull
  public final SimpleDraweeView ivImageRight;

  @NonNull
  public final LottieAnimationView lottieSending;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvResend;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument; the
   * constructor only stores them.
   */
  private ItemChatMsgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStatusContainer, @NonNull SimpleDraweeView ivHeadLeft,
      @NonNull SimpleDraweeView ivHeadRight, @NonNull SimpleDraweeView ivImageLeft,
      @NonNull SimpleDraweeView ivImageRight, @NonNull LottieAnimationView lottieSending,
      @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight,
      @NonNull TextView tvReadStatus, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.flStatusContainer = flStatusContainer;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.lottieSending = lottieSending;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
    this.tvReadStatus = tvReadStatus;
    this.tvResend = tvResend;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout; the result is the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ItemChatMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it, and the fixed false
   * stops the inflater from attaching the root itself; any attaching is done by addView below.
   */
  @NonNull
  public static ItemChatMsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_msg_image, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays in parent even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fl_status_container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none of them has the id.
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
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

      id = R.id.iv_image_left;
      SimpleDraweeView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      SimpleDraweeView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.lottie_sending;
      LottieAnimationView lottieSending = ViewBindings.findChildViewById(rootView, id);
      if (lottieSending == null) {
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

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemChatMsgImageBinding((ConstraintLayout) rootView, flStatusContainer,
          ivHeadLeft, ivHeadRight, ivImageLeft, ivImageRight, lottieSending, tvMessageTimeLeft,
          tvMessageTimeRight, tvReadStatus, tvResend);
    }
    // id still holds the resource that failed, and getResourceName turns it into a full name of
    // the form package:id/entry. If tv_read_status and tv_resend are both absent, the lookup at
    // tv_read_status breaks first, so the message ends in id/tv_read_status and tv_resend goes
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every caller of bind or inflate gets either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
