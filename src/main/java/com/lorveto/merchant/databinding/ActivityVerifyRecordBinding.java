/*
 * Binds the thirteen child views of the verification record layout to final fields. These include
 * a search field, a date row, and a paged refresh layout with its list. inflate creates the tree
 * from the layout resource and passes the root to bind, which also works on a root inflated
 * elsewhere. Because bind throws on the first absent view and the constructor is private, every
 * instance has all thirteen views present.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityVerifyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvVerifyCount;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the fields need no later
   * null checks.
   */
  private ActivityVerifyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clSearch,
      @NonNull EditText etSearchKey, @NonNull AppCompatImageView ivArrowDate,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull LinearLayout llDate, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecord, @NonNull TitleBar titleBar, @NonNull TextView tvDate,
      @NonNull TextView tvSearch, @NonNull TextView tvVerifyCount) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivArrowDate = ivArrowDate;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.llDate = llDate;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvSearch = tvSearch;
    this.tvVerifyCount = tvVerifyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, not one of the nested layouts such as
    // clFilter or clSearch.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and can be passed to
    // bind; parent contributes only layout params here.
    View root = inflater.inflate(R.layout.activity_verify_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the first
    // absent view.
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_arrow_date;
      AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDate == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // refresh_layout is checked eighth. Reordering these steps changes only which absent id is
      // reported first, not the result when every view is present.
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_verify_count;
      TextView tvVerifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCount == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityVerifyRecordBinding((ConstraintLayout) rootView, clFilter, clSearch,
          etSearchKey, ivArrowDate, ivClear, ivSearchIcon, llDate, refreshLayout, rvRecord,
          titleBar, tvDate, tvSearch, tvVerifyCount);
    }
    // For example, with iv_clear absent, four lookups succeed, the fifth breaks, and the message
    // ends in id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
