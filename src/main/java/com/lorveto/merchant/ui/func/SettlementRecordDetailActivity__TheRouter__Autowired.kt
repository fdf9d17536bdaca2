/*
 * Copies a settlement id into SettlementRecordDetailActivity.settlementId by asking every
 * TheRouter parser, in list order, first with an empty key and then with the "settlementId" key
 * marked required. Each non-null result overwrites the field, so the last successful parse wins.
 */
package com.lorveto.merchant.ui.func

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object SettlementRecordDetailActivity__TheRouter__Autowired {
  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public val TAG: String = "Created by exampledev, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public fun autowiredInject(obj: Any) {
      // Objects of any other type are left untouched.
      if (obj is SettlementRecordDetailActivity) {
      for (parser in TheRouter.parserList) {
          try {
              val settlementId = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.merchant.ui.func.SettlementRecordDetailActivity", "settlementId", false, ""))
              if (settlementId != null) {
              obj.settlementId = settlementId
              }
          } catch (e: Exception) {
              // A failing parser is skipped, and its stack trace is printed only when
              // TheRouter.isDebug is set.
              if (TheRouter.isDebug) e.printStackTrace()
          }
          try {
              val settlementId = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "settlementId", 0, "", "com.lorveto.merchant.ui.func.SettlementRecordDetailActivity", "settlementId", true, "结算记录ID"))
              if (settlementId != null) {
              obj.settlementId = settlementId
              }
          } catch (e: Exception) {
              if (TheRouter.isDebug) e.printStackTrace()
          }
      }
          // A missing required id throws only when TheRouter.isDebug is set; otherwise the
          // activity keeps a null id.
          if (obj.settlementId == null) {
              if (TheRouter.isDebug) throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.func.SettlementRecordDetailActivity.settlementId is null")
          }
      }
  }
}
