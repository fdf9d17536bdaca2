/*
 * Fills WebViewActivity.url from the router's parsers.
 */
package com.lorveto.merchant.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object WebViewActivity__TheRouter__Autowired {
  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  val TAG: String = "Created by routerdev, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Objects of any other type are left untouched.
    if (obj is WebViewActivity) {
      // field: com.lorveto.merchant.ui.common.WebViewActivity.url
      // desc : 页面地址
      // Every parser is tried in turn, each with the field name and then the "url" key, and the
      // last non-null value wins.
      TheRouter.parserList.forEach {
        try {
          // The first lookup uses an empty key and is not required. The second uses the "url" key
          // and is required.
          val value: String? = it.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.merchant.ui.common.WebViewActivity", "url", false, ""))
          if (value != null) {
            obj.url = value
          }
        } catch (e: Exception) {
          // A failing parser is swallowed, and the stack trace is printed only in debug, so the
          // remaining parsers still run.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val value: String? = it.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "url", 0, "", "com.lorveto.merchant.ui.common.WebViewActivity", "url", true, "页面地址"))
          if (value != null) {
            obj.url = value
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // Only debug builds enforce the required field. In release, url may stay null.
      if (obj.url == null && TheRouter.isDebug) throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.common.WebViewActivity.url is null")
    }
  }
}
