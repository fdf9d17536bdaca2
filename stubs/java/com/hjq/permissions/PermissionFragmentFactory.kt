// Stand-in for XXPermissions (com.hjq.permissions), not served: starts the system request for one
// XXPermissions request in activity A; F is what carries the request to the system and back.
package com.hjq.permissions

import android.app.Activity

abstract class PermissionFragmentFactory<A : Activity, F>(val activity: A) {
    /** Asks the system for the permissions; the answer goes back to the request that made this factory. */
    abstract fun startRequest(permissions: List<String>): F
}
