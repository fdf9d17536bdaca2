/*
 * Binds the fragment_year_settlement_record layout, whose root is a LinearLayout, to five typed
 * child fields, among them a PageRefreshLayout and a RecyclerView. inflate builds the tree from
 * the layout resource and hands it to bind. bind resolves each child by id in a fixed order and
 * either returns a binding with every field non-null or throws on the first id it cannot find. The
 * fields and lookup order are the same as in FragmentMonthSettlementRecordBinding; only the layout
 * resource differs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorveto.merchant.R;

public final class FragmentYearSettlementRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowDate;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettlementRecord;

  @NonNull
  public final TextView tvDate;

  private FragmentYearSettlementRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrowDate, @NonNull LinearLayout llDate,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvSettlementRecord,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivArrowDate = ivArrowDate;
    this.llDate = llDate;
    this.refreshLayout = refreshLayout;
    this.rvSettlementRecord = rvSettlementRecord;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearSettlementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearSettlementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned; the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_year_settlement_record, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearSettlementRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Trace: with tv_date the only missing view, all four earlier lookups succeed, id becomes
    // tv_date, the null check breaks out, and the message names tv_date.
    missingId: {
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

      // The refresh layout is a child found by id here, not the root as in the list bindings.
      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_settlement_record;
      RecyclerView rvSettlementRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSettlementRecord == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentYearSettlementRecordBinding((LinearLayout) rootView, ivArrowDate, llDate,
          refreshLayout, rvSettlementRecord, tvDate);
    }
    // id holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
