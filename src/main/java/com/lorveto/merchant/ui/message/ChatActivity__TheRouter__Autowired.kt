/*
 * Fills ChatActivity.conversationId from every parser registered with TheRouter when handed that
 * activity, and ignores objects of any other type.
 */
package com.lorveto.merchant.ui.message

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object ChatActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by rivenmoss, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is ChatActivity) {
      // Each parser is asked in turn, so a later non-null result overwrites an earlier one, and a
      // parser that throws only skips itself.
      for (parser in TheRouter.parserList) {
          try {
              val value: String? = parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "conversationId", 0, "", "com.lorveto.merchant.ui.message.ChatActivity", "conversationId", true, "会话ID"))
              if (value != null) {
                  obj.conversationId = value
              }
          } catch (e: Exception) {
              if (TheRouter.isDebug) {
                  e.printStackTrace()
              }
          }
      }
      // The required check throws only in debug mode, so in release the field can stay null.
      if (obj.conversationId == null && TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.message.ChatActivity.conversationId is null")
      }
    }
  }
}
