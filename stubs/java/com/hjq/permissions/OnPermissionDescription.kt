// Stand-in for XXPermissions (com.hjq.permissions), not served: handed to OnPermissionInterceptor; the
// app shows its own description popup, so nothing is asked of it.
package com.hjq.permissions

interface OnPermissionDescription
