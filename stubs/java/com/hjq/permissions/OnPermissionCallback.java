// Stand-in for XXPermissions (com.hjq.permissions), not served: result of a permission request (Java,
// so callers may override with List<String> or MutableList<String>).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions are granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** These permissions were refused; doNotAskAgain when the system will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
