/*
 * Fills the couponId field of a CreateCouponActivity by asking each parser registered with
 * TheRouter to resolve it, and ignores objects of any other type. Each parser is asked twice, with
 * two different AutowiredItem descriptions. A non-null result overwrites couponId and a null
 * result keeps the current value, so the last non-null result across all parsers wins.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object CreateCouponActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0-rc4."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0-rc4"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        if (obj is CreateCouponActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    // This first lookup falls back to the field's current value when the parser
                    // returns null.
                    obj.couponId = parser.parse<String>(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            type = "kotlin.String",
                            key = "",
                            id = 0, args = "",
                            className = "com.lorveto.merchant.ui.func.CreateCouponActivity",
                            fieldName = "couponId",
                            required = false,
                            description = ""
                        )
                    ) ?: obj.couponId
                } catch (e: Exception) {
                    // A failing lookup is swallowed and printed only in debug mode, so it does not
                    // stop the second lookup or later parsers.
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    // This lookup runs after the first, so its non-null result overwrites the
                    // first one; for example, if the first lookup returns "A" and this one returns
                    // null, couponId stays "A".
                    obj.couponId = parser.parse<String>(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            type = "kotlin.String",
                            key = "couponId",
                            id = 0, args = "",
                            className = "com.lorveto.merchant.ui.func.CreateCouponActivity",
                            fieldName = "couponId",
                            required = false,
                            description = "优惠券ID"
                        )
                    ) ?: obj.couponId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
            }
        }
    }
}
