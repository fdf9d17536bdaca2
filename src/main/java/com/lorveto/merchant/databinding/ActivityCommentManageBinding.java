/*
 * Holds typed references to the views of the activity_comment_manage layout, so callers don't need
 * to look each one up. Both inflate overloads build the view tree and pass its root to bind.
 * Callers can also pass an already inflated view to bind directly. bind finds each required child
 * by id and hands them all to the private constructor. If any child is absent, binding stops with
 * a NullPointerException that names the first missing id, so an instance exists only when every
 * field is non-null.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.brv.PageRefreshLayout;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.lorveto.merchant.R;
import com.lorveto.merchant.widget.AutoHidePanelRecyclerView;

public final class ActivityCommentManageBinding implements ViewBinding {
    /**
     * Root of the layout, reachable only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeEditText etReplyContent;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final AutoHidePanelRecyclerView rvComment;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvBad;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final ShapeTextView tvReply;
    @NonNull
    public final TextView tvWaitReplyBad;
    private ActivityCommentManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeEditText etReplyContent, @NonNull LinearLayout llBottom,
            @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull PageRefreshLayout refreshLayout,
            @NonNull AutoHidePanelRecyclerView rvComment, @NonNull DslTabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull TextView tvAll, @NonNull TextView tvBad,
            @NonNull TextView tvGood, @NonNull TextView tvNormal, @NonNull ShapeTextView tvReply,
            @NonNull TextView tvWaitReplyBad) {
        this.rootView = rootView;
        this.etReplyContent = etReplyContent;
        this.llBottom = llBottom;
        this.panelSwitchLayout = panelSwitchLayout;
        this.refreshLayout = refreshLayout;
        this.rvComment = rvComment;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvAll = tvAll;
        this.tvBad = tvBad;
        this.tvGood = tvGood;
        this.tvNormal = tvNormal;
        this.tvReply = tvReply;
        this.tvWaitReplyBad = tvWaitReplyBad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false so the call returns the layout root itself rather than the
        // parent, and attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_comment_manage, parent, false);
        // Passing true also requires a real parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentManageBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return. Reaching the end
        // of the block means all thirteen children were found.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent the error names
            // the earliest one. For example, if tv_all and tv_reply are both missing, id still
            // holds tv_all when the break fires.
            id = R.id.et_reply_content;
            ShapeEditText etReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (etReplyContent == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.panelSwitchLayout;
            PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelSwitchLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            AutoHidePanelRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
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

            id = R.id.tv_bad;
            TextView tvBad = ViewBindings.findChildViewById(rootView, id);
            if (tvBad == null) {
                break missingId;
            }

            id = R.id.tv_good;
            TextView tvGood = ViewBindings.findChildViewById(rootView, id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tv_normal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            id = R.id.tv_reply;
            ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tv_wait_reply_bad;
            TextView tvWaitReplyBad = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitReplyBad == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even though every child lookup succeeded.
            return new ActivityCommentManageBinding((ConstraintLayout) rootView, etReplyContent,
                    llBottom, panelSwitchLayout, refreshLayout, rvComment, tabLayout, titleBar,
                    tvAll, tvBad, tvGood, tvNormal, tvReply, tvWaitReplyBad);
        }
        // Reached only through a break, so id is the one whose lookup just failed. getResourceName
        // turns it into a package:type/entry name, which ends in id/tv_bad if tv_bad was the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
