/*
 * Fills OrderVerifyAndReturnMoneyRecordActivity.orderId from the routed values by asking each
 * parser in TheRouter.parserList. Each parser gets two attempts: one with an empty key and not
 * required, then one with the "orderId" key marked required. Any non-null result overwrites the
 * field, so the last successful attempt wins. A parser that throws is skipped, and its stack trace
 * is printed only when TheRouter.isDebug is set.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object OrderVerifyAndReturnMoneyRecordActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routeauthor, and KSP Version is 1.3.0-rc4."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is OrderVerifyAndReturnMoneyRecordActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // The fields of AutowiredItem are passed by position, so their order must
                    // match its constructor.
                    var retValue = parser.parse<String>("kotlin.String", obj, AutowiredItem(
                        "kotlin.String",
                        "",
                        0,
                        "",
                        "com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity", "orderId",
                        false, ""))
                    if (retValue != null) {
                        obj.orderId = retValue
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }

                try {
                    var retValue = parser.parse<String>("kotlin.String", obj, AutowiredItem(
                        "kotlin.String",
                        "orderId",
                        0,
                        "",
                        "com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity", "orderId",
                        true, "订单ID"))
                    if (retValue != null) {
                        obj.orderId = retValue
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }

            }
            // The required check only throws when TheRouter.isDebug is set. Otherwise the activity
            // goes on with a null orderId.
            if (obj.orderId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity.orderId is null")
            }
        }
    }

}
