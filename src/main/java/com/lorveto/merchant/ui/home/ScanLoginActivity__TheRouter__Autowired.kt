/*
 * Copies the "result" string into a ScanLoginActivity by asking each parser in
 * TheRouter.parserList for it, and ignores objects of any other type.
 */
package com.lorveto.merchant.ui.home

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object ScanLoginActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by sample-dev, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is ScanLoginActivity) { 
      obj.apply {
        for (parser in TheRouter.parserList) {
          try {
            // Each parser gets two lookups, first with an empty name and then with "result". Each
            // non-null answer overwrites the previous one, so the last parser with a value wins.
            val target = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.merchant.ui.home.ScanLoginActivity", "result", false, ""))
            if (target != null) {
              result = target
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
          try {
            val target = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "result", 0, "", "com.lorveto.merchant.ui.home.ScanLoginActivity", "result", true, "扫码结果"))
            if (target != null) {
              result = target
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
        }
        // A missing value throws only while TheRouter.isDebug is true; otherwise result is left
        // null without error.
        if (result == null && TheRouter.isDebug) {
          throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.home.ScanLoginActivity.result is null")
        }
      }
    }
  }
}
