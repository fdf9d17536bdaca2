/*
 * Binds popup_captcha_verify_code, whose ShapeLinearLayout root holds a FrameLayout container,
 * four AppCompatImageViews, a SeekBar and two TextViews. Both inflate overloads funnel into bind.
 * bind resolves the eight children by id one after another, casts the root and passes everything
 * to the private constructor, so a built holder always has every view set. Callers then read the
 * public final fields directly and display getRoot. The first id with no matching view ends bind
 * with a NullPointerException carrying that id's resource name, and ids after it are never
 * checked.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lorveto.merchant.R;

public final class PopupCaptchaVerifyCodeBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * ivBlock, ivClose, ivCover and ivReload share one type, so they are told apart only by id; if
     * two ids were swapped in the layout, they would bind to the wrong fields without any error.
     */
    @NonNull
    public final AppCompatImageView ivBlock;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivReload;

    /**
     * The SeekBar type is checked when bind assigns the lookup result; a different view class
     * under seek_bar throws ClassCastException there, not the missing-id exception.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvDragTips;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private PopupCaptchaVerifyCodeBinding(@NonNull ShapeLinearLayout rootView,
                                          @NonNull FrameLayout flContainer,
                                          @NonNull AppCompatImageView ivBlock,
                                          @NonNull AppCompatImageView ivClose,
                                          @NonNull AppCompatImageView ivCover,
                                          @NonNull AppCompatImageView ivReload,
                                          @NonNull SeekBar seekBar, @NonNull TextView tvDragTips,
                                          @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBlock = ivBlock;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivReload = ivReload;
        this.seekBar = seekBar;
        this.tvDragTips = tvDragTips;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCaptchaVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the popup root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCaptchaVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // The inflater never attaches; parent only provides layout params, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.popup_captcha_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCaptchaVerifyCodeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Order matters for the message: if fl_container and iv_block resolve but iv_close
            // does not, the block is left with id set to iv_close, and iv_cover onward are not
            // looked up.
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_block;
            AppCompatImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
            if (ivBlock == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_reload;
            AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_drag_tips;
            TextView tvDragTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDragTips == null) {
                break missingId;
            }

            // Last lookup; getting past it means all eight children were found.
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires a ShapeLinearLayout root; otherwise ClassCastException is thrown
            // after every child lookup has succeeded.
            return new PopupCaptchaVerifyCodeBinding((ShapeLinearLayout) rootView, flContainer,
                    ivBlock, ivClose, ivCover, ivReload, seekBar, tvDragTips, tvTips);
        }
        // id still names the lookup that failed, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
