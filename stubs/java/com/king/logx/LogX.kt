// Stand-in for LogX (com.king.logx, com.github.jenly1314:logx), not served: the logger that the served
// zxing-lite / camera-scan call (d, w, e), writing to android.util.Log.
package com.king.logx

import android.util.Log

object LogX {
    private const val TAG = "LogX"

    @JvmStatic
    fun d(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    @JvmStatic
    fun w(t: Throwable?) {
        Log.w(TAG, t)
    }

    @JvmStatic
    fun e(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args), t)
    }

    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null || args.isEmpty()) message.toString() else String.format(message, *args)
}
