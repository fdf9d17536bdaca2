/*
 * Binds the fragment_order_return_money_record layout, whose root is a PageRefreshLayout holding a
 * RecyclerView. inflate builds the tree and passes it to bind. bind casts the root to
 * PageRefreshLayout, looks up the one required list by id, and returns a binding in which
 * refreshLayout and getRoot refer to the same view. If the list is absent, bind throws with its
 * resource name.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.lorveto.merchant.R;

public final class FragmentOrderReturnMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind rather than looked up by id.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvReturnMoneyRecord;

  private FragmentOrderReturnMoneyRecordBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvReturnMoneyRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvReturnMoneyRecord = rvReturnMoneyRecord;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReturnMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so the result is the layout root; the parent only
    // informs its layout params.
    View root = inflater.inflate(R.layout.fragment_order_return_money_record, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReturnMoneyRecordBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    // The cast above precedes the lookup, so a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    // Only rv_return_money_record is looked up; if it is missing, control leaves the block and the
    // throw names that id.
    missingId: {
      id = R.id.rv_return_money_record;
      RecyclerView rvReturnMoneyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnMoneyRecord == null) {
        break missingId;
      }

      // One view fills two fields: rootView and refreshLayout.
      return new FragmentOrderReturnMoneyRecordBinding((PageRefreshLayout) rootView, refreshLayout,
          rvReturnMoneyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
