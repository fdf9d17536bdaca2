/*
 * Fills VerifyOrderActivity.result from routing parameters by asking each parser registered with
 * TheRouter for a String value. Each parser gets two lookups: one with an empty key and one keyed
 * "result" and marked required. Any non-null answer overwrites the field, so the last successful
 * parse wins. Parser exceptions are swallowed and printed only when TheRouter.isDebug is set.
 */
package com.lorveto.merchant.ui.home

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object VerifyOrderActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0-rc4."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are left untouched without error.
        if (obj is VerifyOrderActivity) {
            TheRouter.parserList.forEach {
                try {
                    val value: String? = it.parse("kotlin.String", obj,
                            AutowiredItem("kotlin.String", "", 0, "",
                                    "com.lorveto.merchant.ui.home.VerifyOrderActivity", "result", false,
                                    ""))
                    // A null answer means this parser had nothing to give, so any earlier value
                    // stays.
                    if (value != null) {
                        obj.result = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value: String? = it.parse("kotlin.String", obj,
                            AutowiredItem("kotlin.String", "result", 0, "",
                                    "com.lorveto.merchant.ui.home.VerifyOrderActivity", "result", true,
                                    "扫码结果"))
                    if (value != null) {
                        obj.result = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // This check runs only after every parser has run; outside debug mode a missing value
            // just leaves result null.
            if (obj.result == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.home.VerifyOrderActivity.result is null")
            }
        }
    }
}
