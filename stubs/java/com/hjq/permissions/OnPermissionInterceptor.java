// Stand-in for XXPermissions (com.hjq.permissions), not served: hooks around a permission request. The
// defaults start the system request and do nothing at the end; overrides call super and add their own work.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionInterceptor {
    /** Called when some permission still has to be asked for; the default asks the system. */
    default void launchPermissionRequest(Activity activity, List<String> requestPermissions,
            PermissionFragmentFactory<?, ?> fragmentFactory, OnPermissionDescription permissionDescription,
            OnPermissionCallback callback) {
        fragmentFactory.startRequest(requestPermissions);
    }

    /** Called once the callback has been told the result; skipRequest when all were granted already. */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
            OnPermissionCallback callback) {
    }
}
