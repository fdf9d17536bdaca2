/*
 * Binds activity_chat, whose LinearLayout root holds several groups of views. These are a title
 * bar, a socket-status bar with its text, a message list inside a PageRefreshLayout, and a send
 * bar with an input, emoticon and add icons and a send view. Last is a panel container with emoji
 * and function-board panels. Both inflate overloads hand the root to bind. bind looks up thirteen
 * child ids in a fixed order and either builds an instance holding every view or throws on the
 * first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;
import com.lorveto.merchant.widget.AutoHidePanelRecyclerView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSendMessageBar;

  @NonNull
  public final ConstraintLayout clSocketStatus;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivEmoticon;

  @NonNull
  public final PanelContainer panelContainer;

  /**
   * panelEmojis and panelFunctionBoard share the PanelView type and differ only by id. If the
   * layout swapped panel_emojis and panel_function_board, they would be bound the wrong way round
   * without any error.
   */
  @NonNull
  public final PanelView panelEmojis;

  @NonNull
  public final PanelView panelFunctionBoard;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final AutoHidePanelRecyclerView rvMsg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final TextView tvSocketStatus;

  /**
   * Parameter order matches the lookup order in bind; the constructor stores the views without
   * checks.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSendMessageBar, @NonNull ConstraintLayout clSocketStatus,
      @NonNull ShapeEditText etContent, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivEmoticon, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmojis, @NonNull PanelView panelFunctionBoard,
      @NonNull PageRefreshLayout refreshLayout, @NonNull AutoHidePanelRecyclerView rvMsg,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSend,
      @NonNull TextView tvSocketStatus) {
    this.rootView = rootView;
    this.clSendMessageBar = clSendMessageBar;
    this.clSocketStatus = clSocketStatus;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivEmoticon = ivEmoticon;
    this.panelContainer = panelContainer;
    this.panelEmojis = panelEmojis;
    this.panelFunctionBoard = panelFunctionBoard;
    this.refreshLayout = refreshLayout;
    this.rvMsg = rvMsg;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
    this.tvSocketStatus = tvSocketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the LinearLayout root. Attaching happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is reassigned before each lookup, so on any break it holds exactly the id that failed.
    // With both et_content and tv_send missing, et_content is reported.
    missingId: {
      id = R.id.cl_send_message_bar;
      ConstraintLayout clSendMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessageBar == null) {
        break missingId;
      }

      id = R.id.cl_socket_status;
      ConstraintLayout clSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (clSocketStatus == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      AppCompatImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emojis;
      PanelView panelEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojis == null) {
        break missingId;
      }

      id = R.id.panel_function_board;
      PanelView panelFunctionBoard = ViewBindings.findChildViewById(rootView, id);
      if (panelFunctionBoard == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      // findChildViewById casts to the declared type, so a view at rv_msg that is not an
      // AutoHidePanelRecyclerView raises ClassCastException here instead of the missing-view
      // error.
      AutoHidePanelRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_socket_status;
      TextView tvSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSocketStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivityChatBinding((LinearLayout) rootView, clSendMessageBar, clSocketStatus,
          etContent, ivAdd, ivEmoticon, panelContainer, panelEmojis, panelFunctionBoard,
          refreshLayout, rvMsg, titleBar, tvSend, tvSocketStatus);
    }
    // For example, a layout lacking panel_container produces a message ending in
    // id/panel_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
