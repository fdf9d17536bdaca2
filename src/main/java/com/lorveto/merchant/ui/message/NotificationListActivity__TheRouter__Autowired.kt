/*
 * Fills NotificationListActivity.moduleId from routing data. For each parser registered with
 * TheRouter it tries two lookups and keeps the previous value whenever a parser yields null. In
 * debug builds it throws if moduleId is still null at the end.
 */
package com.lorveto.merchant.ui.message

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object NotificationListActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by devuser, and KSP Version is 1.3.0-rc4."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

    @JvmStatic
    public fun autowiredInject(obj: Any) {
        // Any other object type is ignored, and the method returns without changes.
        if(obj is NotificationListActivity) {
            for(parser in TheRouter.parserList) {
                try {
                    // This lookup uses an empty key and is not required. The lookup below uses the
                    // "moduleId" key, so the last non-null result across all parsers wins.
                    obj.moduleId = parser.parse<String>("kotlin.String", obj, AutowiredItem(type="kotlin.String", key="", id=0, args="", className="com.lorveto.merchant.ui.message.NotificationListActivity", fieldName="moduleId", required=false, description="")) ?: obj.moduleId
                } catch (e: Exception) {
                    // A failing parser is skipped, with the stack trace printed only in debug, so
                    // the remaining parsers still run.
                    if (TheRouter.isDebug) e.printStackTrace()
                }
                try {
                    obj.moduleId = parser.parse<String>("kotlin.String", obj, AutowiredItem(type="kotlin.String", key="moduleId", id=0, args="", className="com.lorveto.merchant.ui.message.NotificationListActivity", fieldName="moduleId", required=true, description="模块ID")) ?: obj.moduleId
                } catch (e: Exception) {
                    if (TheRouter.isDebug) e.printStackTrace()
                }
            }
            // In release builds a missing moduleId stays null.
            if(obj.moduleId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.message.NotificationListActivity.moduleId is null")
            }
        }
    }
}
