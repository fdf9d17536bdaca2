/*
 * Copies a "commentId" string into a CommentAppealActivity by asking each parser in
 * TheRouter.parserList for it, and ignores objects of any other type.
 */
package com.lorveto.merchant.ui.home

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

public object CommentAppealActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by sample-dev, and KSP Version is 1.3.0-rc4."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is CommentAppealActivity) { 
      obj.apply {
        for (parser in TheRouter.parserList) {
          try {
            // Each parser is tried twice, first with an empty name and then with the name
            // "commentId". Any non-null answer overwrites the earlier one, so the last parser that
            // yields a value wins.
            val target = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.lorveto.merchant.ui.home.CommentAppealActivity", "commentId", false, ""))
            if (target != null) {
              commentId = target
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
          try {
            val target = parser.parse<String>("kotlin.String", obj, AutowiredItem("kotlin.String", "commentId", 0, "", "com.lorveto.merchant.ui.home.CommentAppealActivity", "commentId", true, "评价ID"))
            if (target != null) {
              commentId = target
            }
          } catch (e: Exception) {
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
        }
        // A missing value throws only while TheRouter.isDebug is true; otherwise commentId is left
        // null without error.
        if (commentId == null && TheRouter.isDebug) {
          throw NullPointerException("@Autowired(required = true) com.lorveto.merchant.ui.home.CommentAppealActivity.commentId is null")
        }
      }
    }
  }
}
