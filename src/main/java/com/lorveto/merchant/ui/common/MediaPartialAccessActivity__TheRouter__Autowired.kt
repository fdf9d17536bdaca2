/*
 * Reads the maxSelect route argument into a MediaPartialAccessActivity instance through
 * TheRouter's registered parsers. For each parser it makes two parse attempts, and any non-null
 * result is assigned, so the last successful parse wins. Exceptions are swallowed and printed only
 * in debug builds.
 */
package com.lorveto.merchant.ui.common

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

object MediaPartialAccessActivity__TheRouter__Autowired {
  const val TAG = "Created by kymjs, and KSP Version is 1.3.0-rc4."

  const val THEROUTER_APT_VERSION = "1.3.0-rc4"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Any other object is left untouched, so the call is harmless for other types.
    if (obj !is MediaPartialAccessActivity) {
      return
    }

    for (parser: AutowiredParser in TheRouter.parserList) {
      var result: Int?
      try {
        // This first attempt passes an empty key and a not-required flag.
        result = parser.parse("kotlin.Int", obj, AutowiredItem(
          "kotlin.Int",
          "",
          0,
          "",
          "com.lorveto.merchant.ui.common.MediaPartialAccessActivity",
          "maxSelect",
          false,
          ""
        ))
        if (result != null) {
          obj.maxSelect = result
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try {
        // This second attempt uses the "maxSelect" key with required set, so its result overrides
        // the first attempt's for this parser.
        result = parser.parse("kotlin.Int", obj, AutowiredItem(
          "kotlin.Int",
          "maxSelect",
          0,
          "",
          "com.lorveto.merchant.ui.common.MediaPartialAccessActivity",
          "maxSelect",
          true,
          "最大选择数量"
        ))
        if (result != null) {
          obj.maxSelect = result
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
  }
}
