/*
 * Binds the item_comment_manage layout, whose root is a LinearLayoutCompat, to typed public fields
 * so one comment row's avatar, rating bar, two lists, and text and button views can be reached
 * without repeated lookups. The inflate overloads turn the layout into views and hand the root to
 * bind. bind finds each child by id, stops at the first one missing, and either builds the holder
 * or throws an error naming that id. Every field is final and set once in the private constructor,
 * so a binding always holds a full set of non-null views.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.lorveto.merchant.R;

public final class ItemCommentManageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same view typed as a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ShapeRecyclerView rvReplyContent;

  @NonNull
  public final ShapeTextView tvAppeal;

  @NonNull
  public final ShapeTextView tvCommentType;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeTextView tvProductName;

  @NonNull
  public final ShapeTextView tvReply;

  private ItemCommentManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull ScaleRatingBar ratingBar,
      @NonNull RecyclerView rvImages, @NonNull ShapeRecyclerView rvReplyContent,
      @NonNull ShapeTextView tvAppeal, @NonNull ShapeTextView tvCommentType,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvDateTime,
      @NonNull TextView tvNickName, @NonNull ShapeTextView tvProductName,
      @NonNull ShapeTextView tvReply) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.ratingBar = ratingBar;
    this.rvImages = rvImages;
    this.rvReplyContent = rvReplyContent;
    this.tvAppeal = tvAppeal;
    this.tvCommentType = tvCommentType;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvNickName = tvNickName;
    this.tvProductName = tvProductName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // receives the LinearLayoutCompat; parent, when given, still supplies LayoutParams for the
    // root's layout attributes.
    View root = inflater.inflate(R.layout.item_comment_manage, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves id naming the
    // missing view; lookups run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_reply_content;
      ShapeRecyclerView rvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      ShapeTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_comment_type;
      ShapeTextView tvCommentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      ShapeTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemCommentManageBinding((LinearLayoutCompat) rootView, ivHeadImage, ratingBar,
          rvImages, rvReplyContent, tvAppeal, tvCommentType, tvContent, tvDateTime, tvNickName,
          tvProductName, tvReply);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so if only tv_reply were absent the message would end with the package name followed
    // by :id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
