/*
 * Binds the fragment_notification layout, whose root is itself a PageRefreshLayout wrapping a
 * RecyclerView. inflate builds the tree and calls bind. bind takes the refresh layout straight
 * from the root and looks up only the list by id, so refreshLayout and getRoot return the same
 * object. A missing list view makes bind throw with that view's resource name.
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

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Same object as rootView; bind sets both from the single cast root.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotification;

  private FragmentNotificationBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the returned view is the PageRefreshLayout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException, not with the missing-view error.
    int id;
    // rv_notification is the only child that must be present; a failed lookup breaks to the throw
    // with id still holding it.
    missingId: {
      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout.
      return new FragmentNotificationBinding((PageRefreshLayout) rootView, refreshLayout,
          rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
