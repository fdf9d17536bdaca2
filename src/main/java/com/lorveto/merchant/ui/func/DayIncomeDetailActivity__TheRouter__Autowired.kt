/*
 * Copies a date string into DayIncomeDetailActivity.queryDate from each parser in
 * TheRouter.parserList. Each parser is tried first with an empty key and then with the key
 * "queryDate". Every non-null result overwrites the field, so the last successful call wins.
 * Parser exceptions are swallowed and printed only in debug mode. After the loop, queryDate is
 * checked for null because it is marked required.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem


public object DayIncomeDetailActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if(obj is DayIncomeDetailActivity) {
      for(parser in TheRouter.parserList) {
        try {
          val defaultValue = parser.parse<String>("kotlin.String", obj,
              AutowiredItem(
              "kotlin.String",
              "",
              0,
              "",
              "com.lorveto.merchant.ui.func.DayIncomeDetailActivity",
              "queryDate",
              false,
              "",
            ))
          defaultValue?.let { obj.queryDate = it }
        } catch(e: Exception) {
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          // The true flag marks this field as required, which is what the null check after the
          // loop enforces.
          val keyedValue = parser.parse<String>("kotlin.String", obj,
              AutowiredItem(
              "kotlin.String",
              "queryDate",
              0,
              "",
              "com.lorveto.merchant.ui.func.DayIncomeDetailActivity",
              "queryDate",
              true,
              "日期",
            ))
          keyedValue?.let { obj.queryDate = it }
        } catch(e: Exception) {
          if(TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // Required parameter: only enforced in debug builds
      if(obj.queryDate == null) {
        if(TheRouter.isDebug) {
          // This is reached only when no parser produced a value and queryDate held no value
          // beforehand.
          throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.func.DayIncomeDetailActivity.queryDate is null")
        }
      }
    }}
}
