/*
 * Lists the route path strings for the merchant app's pages, which TheRouter resolves after App
 * sets it up. Every path starts with merchant/, and related pages share a deeper prefix such as
 * merchant/finance/, merchant/order/ or merchant/coupon_manage/. Each value must stay unique,
 * since a route is looked up by its string.
 */
package com.lorveto.merchant.app

object RouterPath {
    const val SPLASH = "merchant/splash"
    const val MAIN = "merchant/main"
    const val FUNCTION_FRAGMENT = "merchant/function_fragment"
    const val HOME_FRAGMENT = "merchant/home_fragment"
    const val MESSAGE_FRAGMENT = "merchant/message_fragment"
    const val CHAT = "merchant/chat"
    const val ME_FRAGMENT = "merchant/me_fragment"
    /**
     * This conversation list route sits under merchant/message/, alongside the notification routes
     * at the end of the object.
     */
    const val CONVERSATION_LIST_FRAGMENT = "merchant/message/conversation_list_fragment"
    const val PRODUCT_MANAGE = "merchant/product_manage"
    const val ORDER_MANAGE = "merchant/order_manage"
    const val ORDER_DETAIL = "merchant/order_detail"
    const val VERIFY_ORDER = "merchant/verify_order"
    const val SCAN_CODE_ERROR = "merchant/scan_code_error"
    const val SCAN_CODE = "merchant/scan_code"
    const val STORE_CERT = "merchant/store_cert"
    const val STORE_MANAGE = "merchant/store_manage"
    const val ABOUT_US = "merchant/about_us"
    /**
     * The settlement and income routes sit under merchant/finance/, while FINANCE_MANAGE at
     * merchant/finance is the prefix itself.
     */
    const val WAIT_SETTLEMENT = "merchant/finance/wait_settlement"
    const val WAIT_ENTER_ACCOUNT = "merchant/finance/wait_enter_account"
    const val SETTLEMENT_RECORD = "merchant/finance/settlement_record"
    const val MONTH_SETTLEMENT_RECORD = "merchant/finance/month_settlement_record"
    const val MONTH_SETTLEMENT_RECORD_FRAGMENT =
        "merchant/finance/month_settlement_record_fragment"
    const val YEAR_SETTLEMENT_RECORD_FRAGMENT =
        "merchant/finance/year_settlement_record_fragment"
    const val SETTLEMENT_RECORD_DETAIL = "merchant/finance/settlement_record_detail"
    const val VERIFY_RECORD = "merchant/verify_record"
    const val WEB_VIEW = "merchant/web_view"
    const val FINANCE_MANAGE = "merchant/finance"
    const val DAY_INCOME_DETAIL = "merchant/finance/day_income_detail"
    const val LOGIN = "merchant/login"
    const val FEEDBACK = "merchant/feedback"
    const val PARTIAL_ACCESS_MEDIA = "merchant/partial_access_media"
    const val COMMENT_MANAGE = "merchant/comment_manage"
    const val COMMENT_APPEAL = "merchant/comment_appeal"
    /**
     * Verify and return-money record routes share merchant/order/, but RETURN_MONEY uses
     * merchant/return_money_record with no order segment.
     */
    const val ORDER_VERIFY_AND_RETURN_MONEY_RECORD =
        "merchant/order/verify_and_return_money_record"
    const val ORDER_VERIFY_RECORD_FRAGMENT = "merchant/order/verify_record_fragment"
    const val ORDER_RETURN_MONEY_RECORD_FRAGMENT =
        "merchant/order/return_money_record_fragment"
    const val RETURN_MONEY = "merchant/return_money_record"
    const val ACCOUNT_MANAGE = "merchant/account_manage"
    const val COUPON_MANAGE = "merchant/coupon_manage"
    /**
     * Coupon creation nests one level per step: coupon_manage, then create_coupon, then
     * select_product.
     */
    const val CREATE_COUPON = "merchant/coupon_manage/create_coupon"
    const val CREATE_COUPON_SELECT_PRODUCT =
        "merchant/coupon_manage/create_coupon/select_product"
    const val INCOME_LIST = "merchant/finance/income_list"
    const val SCAN_LOGIN = "merchant/scan_login"
    const val NOTIFICATION_LIST = "merchant/message/notification_list"
    const val NOTIFICATION_FRAGMENT = "merchant/message/notification_fragment"
}
