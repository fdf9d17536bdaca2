/*
 * Wraps the order-management screen layout. It exposes its search row (container, EditText, clear
 * and search icons, search text), a DslTabLayout, a PageRefreshLayout with its RecyclerView, a
 * TitleBar and several TextViews as final public fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds the 15 child views by id in alphabetical order,
 * throws on the first one absent, and otherwise builds the binding through the private
 * constructor.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityOrderManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvWaitUse;

  /**
   * Called only from bind after every lookup succeeded. The nine TextView parameters after
   * titleBar must be passed in this exact order, since a swap among them still compiles.
   */
  private ActivityOrderManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearchKey,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvReturnMoney, @NonNull TextView tvSearch,
      @NonNull TextView tvUsed, @NonNull TextView tvWaitPay, @NonNull TextView tvWaitUse) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvReturnMoney = tvReturnMoney;
    this.tvSearch = tvSearch;
    this.tvUsed = tvUsed;
    this.tvWaitPay = tvWaitPay;
    this.tvWaitUse = tvWaitUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater never attaches it.
    // Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_order_manage, parent, false);
    // A true attachToParent with a null parent throws at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the code after this block means a lookup returned null. id then holds the id of
    // that lookup, because each assignment to id precedes its lookup.
    missingId: {
      // Lookups go in alphabetical order of id name, from cl_search to tv_wait_use. For example,
      // if tab_layout and tv_used are both absent, the message names tab_layout.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      // The lookup result is cast to EditText on assignment. If the view at et_search_key is
      // another class, this throws ClassCastException instead of the missing-view message.
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_wait_use;
      TextView tvWaitUse = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitUse == null) {
        break missingId;
      }

      // The root cast runs only after all 15 lookups succeed, so missing children are reported
      // before a wrong root type.
      return new ActivityOrderManageBinding((ConstraintLayout) rootView, clSearch, etSearchKey,
          ivClear, ivSearchIcon, refreshLayout, rvOrder, tabLayout, titleBar, tvAll, tvCancel,
          tvReturnMoney, tvSearch, tvUsed, tvWaitPay, tvWaitUse);
    }
    // Converts the failing id to its full resource name, such as ...:id/tab_layout, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
