/*
 * Wraps the activity_feedback layout and exposes nine of its child views as typed final fields.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind resolves
 * each child by id in order and constructs the holder only when all nine are found; otherwise it
 * throws, naming the first missing id. The root has to be a ConstraintLayout, and clType is a
 * separate ConstraintLayout found inside it.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. Unlike clType it is not looked up by id, only
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvContentLength;

  @NonNull
  public final AppCompatTextView tvImageTitle;

  @NonNull
  public final TextView tvSuggestType;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private, so every instance has passed bind's checks. The fields are assigned once here and
   * never change.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatEditText etMobile, @NonNull RecyclerView rvImages,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvContentLength,
      @NonNull AppCompatTextView tvImageTitle, @NonNull TextView tvSuggestType,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clType = clType;
    this.etContent = etContent;
    this.etMobile = etMobile;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvContentLength = tvContentLength;
    this.tvImageTitle = tvImageTitle;
    this.tvSuggestType = tvSuggestType;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes layout params, and
    // attachToParent is honoured by the addView below, so the returned root is the layout's own
    // view.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing. With both et_mobile
      // and tv_yes absent, for example, the error names et_mobile, which is checked third.
      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      id = R.id.tv_content_length;
      AppCompatTextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      AppCompatTextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest_type;
      TextView tvSuggestType = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestType == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clType, etContent, etMobile,
          rvImages, titleBar, tvContentLength, tvImageTitle, tvSuggestType, tvYes);
    }
    // id still holds the value from the failing step, so the name resolved here is that of the
    // missing view. It is reported as a NullPointerException with its package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
