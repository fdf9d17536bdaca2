/*
 * Copies a product id list into CreateCouponSelectProductActivity.productIds using every parser in
 * TheRouter.parserList. Each parser gets two parse calls, first with an empty key and then with
 * the key "productIds". Any non-null result overwrites the property, so a later parser or the
 * keyed call replaces earlier values. A parser that throws is skipped, and its stack trace is
 * printed only when TheRouter.isDebug is set.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem


public object CreateCouponSelectProductActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type are left untouched.
    if(obj is CreateCouponSelectProductActivity) {
      for(parser in TheRouter.parserList) {
        try {
          val defaultValue = parser.parse<List<String>>("kotlin.collections.List<kotlin.String>", obj,
              AutowiredItem(
              "kotlin.collections.List<kotlin.String>",
              "",
              0,
              "",
              "com.lorveto.merchant.ui.func.CreateCouponSelectProductActivity",
              "productIds",
              false,
              "",
            ))
          defaultValue?.let { obj.productIds = it }
        } catch(e: Exception) {
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // The false flag marks this field as not required, so no null check follows the loop.
          val keyedValue = parser.parse<List<String>>("kotlin.collections.List<kotlin.String>", obj,
              AutowiredItem(
              "kotlin.collections.List<kotlin.String>",
              "productIds",
              0,
              "",
              "com.lorveto.merchant.ui.func.CreateCouponSelectProductActivity",
              "productIds",
              false,
              "已选中的商品ID列表",
            ))
          keyedValue?.let { obj.productIds = it }
        } catch(e: Exception) {
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }}
}
