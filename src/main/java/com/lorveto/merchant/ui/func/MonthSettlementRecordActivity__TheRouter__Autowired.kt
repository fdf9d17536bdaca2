/*
 * Fills `yearMonth` on a MonthSettlementRecordActivity from its route arguments. Each parser in
 * TheRouter.parserList is tried twice: once with an empty key and once with the key "yearMonth".
 * Any non-null result overwrites the field, so later attempts win. An exception from one attempt
 * is swallowed, and its stack trace is printed only in debug mode.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object MonthSettlementRecordActivity__TheRouter__Autowired {

    @JvmStatic
    val TAG: String = "Created by kymjs, and KSP Version is 1.3.0-rc4."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are left untouched.
        if (obj is MonthSettlementRecordActivity) {
            for (parser in TheRouter.parserList) {
                try {
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.merchant.ui.func.MonthSettlementRecordActivity", "yearMonth", false, ""))?.let { obj.yearMonth = it }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "yearMonth", 0, "", "com.lorveto.merchant.ui.func.MonthSettlementRecordActivity", "yearMonth", true, "年月"))?.let { obj.yearMonth = it }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // Only debug mode turns a missing required value into a crash; otherwise `yearMonth`
            // stays null and requests send it as null.
            if (obj.yearMonth == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.func.MonthSettlementRecordActivity.yearMonth is null")
            }

        }
    }
}
