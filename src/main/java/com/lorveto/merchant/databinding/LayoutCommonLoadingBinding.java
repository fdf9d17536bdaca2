/*
 * Holds the inflated layout_common_loading tree, which has a LinearLayout root and one Lottie
 * animation view found inside it. inflate builds the tree and hands it to bind. bind checks that
 * the animation view exists, casts the root and returns the holder, and getRoot then supplies the
 * view to place on screen. If the animation view is absent, bind ends with a NullPointerException
 * that names the missing id.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorveto.merchant.R;

public final class LayoutCommonLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the child with the lottie_view id; final, so it stays tied to that one view for
     * the holder's life.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    private LayoutCommonLoadingBinding(@NonNull LinearLayout rootView,
                                       @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back outside any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // attachToParent is applied by hand below rather than by the inflater, so a true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_common_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the child
            // lookup has already succeeded.
            return new LayoutCommonLoadingBinding((LinearLayout) rootView, lottieView);
        }
        // getResourceName turns the failed numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
