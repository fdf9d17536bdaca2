/*
 * Binds the fragment_conversation_list layout, exposing a status ConstraintLayout with its
 * TextView, a PageRefreshLayout and a RecyclerView as final fields. inflate loads the layout,
 * attaching it only on request, and passes the root to bind. bind looks up four children by id and
 * constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

import com.drake.brv.PageRefreshLayout;
import com.lorveto.merchant.R;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSocketStatus;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final TextView tvSocketStatus;

  /**
   * Called only from bind once all four lookups succeeded; the references then stay fixed for the
   * binding's lifetime.
   */
  private FragmentConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSocketStatus, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rvConversation, @NonNull TextView tvSocketStatus) {
    this.rootView = rootView;
    this.clSocketStatus = clSocketStatus;
    this.refreshLayout = refreshLayout;
    this.rvConversation = rvConversation;
    this.tvSocketStatus = tvSocketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached and the caller is responsible for
    // placing it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the layout root itself, not parent, is what bind
    // receives. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource id for the error message.
    int id;
    // The lookups run cl_socket_status, refresh_layout, rv_conversation, tv_socket_status. The
    // first null breaks out, so later ids are never checked or reported.
    missingId: {
      id = R.id.cl_socket_status;
      ConstraintLayout clSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (clSocketStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.tv_socket_status;
      TextView tvSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; clSocketStatus is a separate
      // ConstraintLayout found below the root.
      return new FragmentConversationListBinding((ConstraintLayout) rootView, clSocketStatus,
          refreshLayout, rvConversation, tvSocketStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
