/*
 * Wraps a layout whose whole tree is a single AppCompatImageView, so the binding holds only that
 * root and looks up no children. inflate produces the view, bind casts it and stores it, and
 * getRoot returns that same view.
 */
package com.lorveto.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorveto.merchant.R;

public final class LayoutHomePlatformCustomerServiceBinding implements ViewBinding {

    @NonNull
    private final AppCompatImageView rootView;

    private LayoutHomePlatformCustomerServiceBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePlatformCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the image view detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePlatformCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
        // parent only supplies layout params; adding happens separately and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_home_platform_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePlatformCustomerServiceBinding bind(@NonNull View rootView) {
        // With no child ids to check, this explicit null test is the only validation; a null root
        // fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException.
        return new LayoutHomePlatformCustomerServiceBinding((AppCompatImageView) rootView);
    }
}
