/*
 * Holds the mobile and Bugly application ids and key as compile-time string constants.
 */
package com.lorveto.merchant.app

object Constant {
    const val MOBILE_APP_ID = "YOUR_MOBILE_APP_ID"
    const val MOBILE_APP_KEY = "YOUR_MOBILE_APP_KEY"

    const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
}
