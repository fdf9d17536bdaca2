/*
 * Holds typed references to the views of the activity_income_list layout, so callers reach each
 * view without looking it up again. An instance comes from either inflate overload, which inflates
 * the layout and passes the root to bind, or from calling bind directly on a view the caller
 * already inflated. bind looks up eight child ids in a fixed order and stops at the first one it
 * cannot find. Because the private constructor is called only after every lookup succeeds, each
 * public field of a built instance is non-null and is never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.merchant.R;

public final class ActivityIncomeListBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final ShapeLinearLayout llDate;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvIncomes;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDataRange;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView ivArrowDate,
      @NonNull ShapeLinearLayout llDate, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvIncomes, @NonNull TitleBar titleBar, @NonNull TextView tvDataRange,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivArrowDate = ivArrowDate;
    this.llDate = llDate;
    this.refreshLayout = refreshLayout;
    this.rvIncomes = rvIncomes;
    this.titleBar = titleBar;
    this.tvDataRange = tvDataRange;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere;
    // the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it; adding happens below only when asked. If attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the view that was missing. Example: if cl_top is found but
    // iv_arrow_date is not, the break leaves id at R.id.iv_arrow_date and the message below names
    // that view.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow_date;
      AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ShapeLinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_incomes;
      RecyclerView rvIncomes = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomes == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_data_range;
      TextView tvDataRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRange == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityIncomeListBinding((ConstraintLayout) rootView, clTop, ivArrowDate, llDate,
          refreshLayout, rvIncomes, titleBar, tvDataRange, tvTotalMoney);
    }
    // Reached only through a break; turns the failing id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
