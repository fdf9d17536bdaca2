/*
 * Gives typed access to the views of the item_chat_msg_product layout. One of the two inflate
 * overloads builds the view tree and passes it to bind, or a caller passes an existing root
 * straight to bind. bind checks thirteen children in a fixed order and only then builds the object
 * through the private constructor. The binding therefore never holds a missing view. The left and
 * right pairs for content, head, cover, name, price and time are always bound together; choosing
 * which side to show is left to whoever uses the fields.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.lorveto.merchant.R;

public final class ItemChatMsgProductBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to ConstraintLayout; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContentLeft and clContentRight use the ShapeConstraintLayout type, and bind asks
   * findChildViewById for exactly that type, so a layout child of an unrelated class would fail at
   * that point.
   */
  @NonNull
  public final ShapeConstraintLayout clContentLeft;

  @NonNull
  public final ShapeConstraintLayout clContentRight;

  /**
   * This field and every public one that follows is final and non-null, because the constructor
   * runs only after bind has found every child.
   */
  @NonNull
  public final SimpleDraweeView ivHeadLeft;

  @NonNull
  public final SimpleDraweeView ivHeadRight;

  @NonNull
  public final SimpleDraweeView ivProductCoverLeft;

  @NonNull
  public final SimpleDraweeView ivProductCoverRight;

  @NonNull
  public final TextView tvMessageTimeLeft;

  @NonNull
  public final TextView tvMessageTimeRight;

  @NonNull
  public final TextView tvProductNameLeft;

  @NonNull
  public final TextView tvProductNameRight;

  @NonNull
  public final TextView tvProductPriceLeft;

  @NonNull
  public final TextView tvProductPriceRight;

  @NonNull
  public final TextView tvReadStatus;

  /**
   * Private, so no binding can be built around views that bind has not checked; the constructor
   * only copies its arguments into the fields.
   */
  private ItemChatMsgProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContentLeft,
      @NonNull ShapeConstraintLayout clContentRight, @NonNull SimpleDraweeView ivHeadLeft,
      @NonNull SimpleDraweeView ivHeadRight, @NonNull SimpleDraweeView ivProductCoverLeft,
      @NonNull SimpleDraweeView ivProductCoverRight, @NonNull TextView tvMessageTimeLeft,
      @NonNull TextView tvMessageTimeRight, @NonNull TextView tvProductNameLeft,
      @NonNull TextView tvProductNameRight, @NonNull TextView tvProductPriceLeft,
      @NonNull TextView tvProductPriceRight, @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.clContentLeft = clContentLeft;
    this.clContentRight = clContentRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivProductCoverLeft = ivProductCoverLeft;
    this.ivProductCoverRight = ivProductCoverRight;
    this.tvMessageTimeLeft = tvMessageTimeLeft;
    this.tvMessageTimeRight = tvMessageTimeRight;
    this.tvProductNameLeft = tvProductNameLeft;
    this.tvProductNameRight = tvProductNameRight;
    this.tvProductPriceLeft = tvProductPriceLeft;
    this.tvProductPriceRight = tvProductPriceRight;
    this.tvReadStatus = tvReadStatus;
  }

  /**
   * Returns ConstraintLayout rather than the plain View declared by ViewBinding, the same instance
   * that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater builds no layout params for the root from a container, and
   * the root is left unattached.
   */
  @NonNull
  public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the inflater can build the root's layout params; the hard-coded
   * false keeps the inflater from attaching, and attaching happens in the step below.
   */
  @NonNull
  public static ItemChatMsgProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_msg_product, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. Because the
    // add comes before bind, a layout that then fails in bind stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes out of inflate unchanged; a null is never returned.
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cl_content_left;
      // findChildViewById looks among the views under rootView, skipping rootView itself, and
      // yields null if no child has the id; that null is what triggers each break below.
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

      id = R.id.iv_product_cover_left;
      SimpleDraweeView ivProductCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCoverLeft == null) {
        break missingId;
      }

      id = R.id.iv_product_cover_right;
      SimpleDraweeView ivProductCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCoverRight == null) {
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

      id = R.id.tv_product_name_left;
      TextView tvProductNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_name_right;
      TextView tvProductNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameRight == null) {
        break missingId;
      }

      id = R.id.tv_product_price_left;
      TextView tvProductPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_product_price_right;
      TextView tvProductPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceRight == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned a view; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemChatMsgProductBinding((ConstraintLayout) rootView, clContentLeft,
          clContentRight, ivHeadLeft, ivHeadRight, ivProductCoverLeft, ivProductCoverRight,
          tvMessageTimeLeft, tvMessageTimeRight, tvProductNameLeft, tvProductNameRight,
          tvProductPriceLeft, tvProductPriceRight, tvReadStatus);
    }
    // After a break, id names the child that was not found. For a root that has every child except
    // tv_product_price_right and tv_read_status, the block stops at tv_product_price_right, and
    // the message ends in id/tv_product_price_right because the later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name, instead of a
    // null binding reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
