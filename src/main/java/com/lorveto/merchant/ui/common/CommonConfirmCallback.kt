/*
 * Button-click hooks with empty defaults, so implementers override only what they need.
 */
package com.lorveto.merchant.ui.common

interface CommonConfirmCallback {
    fun onYes() {}
    fun onCancel() {}
}
