/*
 * Copies the route's "orderId" extra into OrderDetailActivity.orderId by asking each parser in
 * TheRouter.parserList twice: once with an empty key and once with the "orderId" key. Any non-null
 * String result overwrites the field, so the last parser and key to return one wins. Parser
 * exceptions are swallowed and printed only when TheRouter.isDebug is set. If no value is found,
 * debug mode throws a NullPointerException; otherwise orderId is left null.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object OrderDetailActivity__TheRouter__Autowired {
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0-rc4"
    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0-rc4."
    @JvmStatic
    fun autowiredInject(obj:Any) {
        // Objects of any other type are ignored.
        if (obj is OrderDetailActivity) {
            for(parser in TheRouter.parserList) {
                try {
                    val kotlinResult = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String",
                        "",
                        0,
                        "",
                        "com.lorveto.merchant.ui.func.OrderDetailActivity",
                        "orderId",
                        false,
                        "")) as? String

                    if (kotlinResult != null) {
                        obj.orderId = kotlinResult
                    }
                } catch (t: Exception) {
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
                try {
                    val kotlinResult = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String",
                        "orderId",
                        0,
                        "",
                        "com.lorveto.merchant.ui.func.OrderDetailActivity",
                        "orderId",
                        true,
                        "订单Id")) as? String

                    if (kotlinResult != null) {
                        obj.orderId = kotlinResult
                    }
                } catch (t: Exception) {
                    if (TheRouter.isDebug) {
                        t.printStackTrace()
                    }
                }
            }
            // The check runs after all parsers have been tried, so a single successful parse is
            // enough.
            if (obj.orderId == null && TheRouter.isDebug) {
                throw NullPointerException(
                    "@Autowired(required = true) com.lorveto.merchant.ui.func.OrderDetailActivity.orderId is null")
            }
        }
    }
}
