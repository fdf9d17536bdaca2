/*
 * Shows the socket status view while the connection is down, and hides it with GONE, which frees
 * its space, once connected.
 */
package com.lorveto.merchant.ui.message

import android.view.View

internal class WebSocketConnectionUpdate(
    private val isConnected: Boolean,
    private val activity: ChatActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isConnected) {
            activity.binding.clSocketStatus.visibility = View.GONE
        } else {
            activity.binding.clSocketStatus.visibility = View.VISIBLE
        }
    }
}
