/*
 * Gives typed access to the views of the item_chat_msg_text layout. An inflate overload builds the
 * view tree and forwards it to bind, or an existing root goes straight to bind. bind checks ten
 * children in a fixed order and only then calls the private constructor. A binding is therefore
 * complete or does not exist. Head, content and time views come in left and right pairs that are
 * always all bound; this class does not decide which one is used.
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
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ItemChatMsgTextBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot is its only outside access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and each public one below it is assigned once and is non-null, because the
   * constructor is called only after all ten lookups in bind have succeeded.
   */
  @NonNull
  public final FrameLayout flStatusContainer;

  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final LottieAnimationView lottieSending;

  /**
   * tvContentLeft and tvContentRight are looked up as ShapeTextView, unlike the plain TextView
   * fields, so their layout children must be of that type.
   */
  @NonNull
  public final ShapeTextView tvContentLeft;

  @NonNull
  public final ShapeTextView tvContentRight;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvResend;

  /**
   * Private, so every instance comes from bind with arguments that are already checked; the
   * constructor only stores them.
   */
  private ItemChatMsgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flStatusContainer, @NonNull SimpleDraweeView ivHeadLeft,
      @NonNull SimpleDraweeView ivHeadRight, @NonNull LottieAnimationView lottieSending,
      @NonNull ShapeTextView tvContentLeft, @NonNull ShapeTextView tvContentRight,
      @NonNull TextView tvMessageTimeLeft, @NonNull TextView tvMessageTimeRight,
      @NonNull TextView tvReadStatus, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.flStatusContainer = flStatusContainer;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.lottieSending = lottieSending;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
    this.tvReadStatus = tvReadStatus;
    this.tvResend = tvResend;
  }

  /**
   * The covariant return type spares callers a cast from View; the object is the root given to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so no parent layout params are built for the root and it is
   * attached nowhere.
   */
  @NonNull
  public static ItemChatMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the layout params to the inflater, because attach is forced to false
   * there; attaching, if wanted, is done by addView next.
   */
  @NonNull
  public static ItemChatMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_msg_text, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    // The add happens before bind, so a bind failure leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fl_status_container;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id, which sends control to the break.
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

      id = R.id.lottie_sending;
      LottieAnimationView lottieSending = ViewBindings.findChildViewById(rootView, id);
      if (lottieSending == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      ShapeTextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      ShapeTextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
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

      // Reached only when all ten views were found; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemChatMsgTextBinding((ConstraintLayout) rootView, flStatusContainer, ivHeadLeft,
          ivHeadRight, lottieSending, tvContentLeft, tvContentRight, tvMessageTimeLeft,
          tvMessageTimeRight, tvReadStatus, tvResend);
    }
    // id is left at the child that failed. With lottie_sending and tv_resend both absent, the
    // block breaks at lottie_sending, so the message ends in id/lottie_sending and the later gap
    // is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a full binding or this NullPointerException naming the
    // resource, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
