/*
 * Binds activity_comment_appeal: a ConstraintLayout root with a title bar, a type row and its
 * text, a text input with a length label, an image RecyclerView and the tv_yes view. inflate
 * passes the inflated root to bind. bind looks up the seven child ids in order and returns a
 * binding only when all are found; otherwise it throws with the first missing id's name.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityCommentAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  /**
   * etContent and tvContentLength are separate views; this class does not link them, so any length
   * display must be wired by the caller.
   */
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppealType;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityCommentAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull ShapeEditText etContent,
      @NonNull RecyclerView rvImages, @NonNull TitleBar titleBar, @NonNull TextView tvAppealType,
      @NonNull TextView tvContentLength, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clType = clType;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvAppealType = tvAppealType;
    this.tvContentLength = tvContentLength;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned to bind. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentAppealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, cl_type first and tv_yes last, so the reported id is the
    // earliest missing one.
    missingId: {
      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_appeal_type;
      TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealType == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast needs rootView to be the ConstraintLayout root; any other view type throws
      // ClassCastException.
      return new ActivityCommentAppealBinding((ConstraintLayout) rootView, clType, etContent,
          rvImages, titleBar, tvAppealType, tvContentLength, tvYes);
    }
    // Resolving the name needs rootView's resources to know the id. The NullPointerException
    // message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
