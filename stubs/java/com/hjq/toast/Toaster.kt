// Stand-in for Toaster (com.hjq.toast), not served: short / long messages as android.widget.Toast,
// posted to the main thread when called from another one.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        val app = checkNotNull(application) { "Toaster.init(application) has not been called" }
        if (text.isNullOrEmpty()) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(app, text, duration).show() }
        }
    }
}
