// Stand-in for soft-input-event (com.drake.softinput), not served: hides the soft keyboard of an Activity.
package com.drake.softinput

import android.app.Activity
import android.view.inputmethod.InputMethodManager

fun Activity.hideSoftInput() {
    val token = (currentFocus ?: window.decorView).windowToken ?: return
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(token, 0)
}

@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()
