/*
 * Holds typed references to the views of the activity_day_income_detail layout, so callers read
 * them as fields instead of repeating id lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up every required child by id
 * in a fixed order and builds the holder only when all thirteen are present. The root must be a
 * ConstraintLayout, and every reference is final, so a holder stays tied to the one tree it was
 * bound to.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.lorveto.merchant.R;

public final class ActivityDayIncomeDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and exposed through getRoot. Unlike
   * the other fields it is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvWaitUse;

  private ActivityDayIncomeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowDate, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llTotal, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrder, @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvAll, @NonNull TextView tvDate, @NonNull TextView tvReturnMoney,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvUsed, @NonNull TextView tvWaitUse) {
    this.rootView = rootView;
    this.ivArrowDate = ivArrowDate;
    this.llDate = llDate;
    this.llTotal = llTotal;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvReturnMoney = tvReturnMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUsed = tvUsed;
    this.tvWaitUse = tvWaitUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build layout params. The
    // view returned is therefore the layout's own root rather than the parent, and any attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_day_income_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayIncomeDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first null stops the scan, so when several views are absent the error names only the
      // earliest one in this order.
      id = R.id.iv_arrow_date;
      AppCompatImageView ivArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDate == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tv_wait_use;
      TextView tvWaitUse = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitUse == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityDayIncomeDetailBinding((ConstraintLayout) rootView, ivArrowDate, llDate,
          llTotal, refreshLayout, rvOrder, tabLayout, titleBar, tvAll, tvDate, tvReturnMoney,
          tvTotalMoney, tvUsed, tvWaitUse);
    }
    // id still holds the failing lookup's value, and getResourceName gives its package-qualified
    // name. A missing ll_date, for example, yields a message ending in ':id/ll_date', thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
