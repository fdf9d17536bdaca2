// Stand-in for PanelSwitchHelper's soft-input helpers (com.effective.android.panel.utils), not served:
// shows the keyboard for an EditText, hides it for an Activity, through InputMethodManager.
package com.effective.android.panel.utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showSoftInput() {
    requestFocus()
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideSoftInput() {
    val view = currentFocus ?: window.decorView
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
