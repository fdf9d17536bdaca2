/*
 * Registers a fixed table of merchant screens with TheRouter by mapping each route path to a fully
 * qualified class name and a short description. The companion object holds this table twice: once
 * as one JSON array string in ROUTERMAP0, and once as a run of addRouteItem calls in addRoute.
 * init, the IRouterMapAPT entry point, only forwards to addRoute, so the JSON constant plays no
 * part in that path. Any route that is added, renamed or removed must be changed in both copies,
 * and COUNT must stay equal to the number of ROUTERMAPn string constants, which is one here.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Implements IRouterMapAPT so that the router can fill its table through init. The class holds no
 * instance state, and every call to init issues the same 45 addRouteItem calls again. What happens
 * when a path is registered a second time is decided by addRouteItem, not by this class.
 */
class RouterMap__TheRouter__107796130 : IRouterMapAPT {
    companion object {

        /**
         * provide by TheRouter APT, can check current TheRouter Version
         */
        const val THEROUTER_APT_VERSION: String = "1.3.0-rc4"

        /**
         * provide by TheRouter APT, names the generator and its KSP version
         */
        const val TAG: String = "Created by jdoe, and KSP Version is 1.3.0-rc4."

        /**
         * provide by TheRouter APT, number of route map json strings
         */
        const val COUNT: Int = 1

        /**
         * provide by TheRouter APT, to storage all routes
         */
        const val ROUTERMAP0: String = "[{\"path\":\"merchant/message/notification_list\",\"className\":\"com.lorveto.merchant.ui.message.NotificationListActivity\",\"action\":\"\",\"description\":\"通知列表\",\"params\":{}},{\"path\":\"merchant/message/notification_fragment\",\"className\":\"com.lorveto.merchant.ui.message.NotificationFragment\",\"action\":\"\",\"description\":\"通知\",\"params\":{}},{\"path\":\"merchant/message_fragment\",\"className\":\"com.lorveto.merchant.ui.message.MessageFragment\",\"action\":\"\",\"description\":\"消息\",\"params\":{}},{\"path\":\"merchant/message/conversation_list_fragment\",\"className\":\"com.lorveto.merchant.ui.message.ConversationListFragment\",\"action\":\"\",\"description\":\"会话列表\",\"params\":{}},{\"path\":\"merchant/chat\",\"className\":\"com.lorveto.merchant.ui.message.ChatActivity\",\"action\":\"\",\"description\":\"聊天\",\"params\":{}},{\"path\":\"merchant/me_fragment\",\"className\":\"com.lorveto.merchant.ui.me.MeFragment\",\"action\":\"\",\"description\":\"个人中心\",\"params\":{}},{\"path\":\"merchant/feedback\",\"className\":\"com.lorveto.merchant.ui.me.FeedbackActivity\",\"action\":\"\",\"description\":\"意见反馈\",\"params\":{}},{\"path\":\"merchant/store_cert\",\"className\":\"com.lorveto.merchant.ui.me.CertActivity\",\"action\":\"\",\"description\":\"店铺证件\",\"params\":{}},{\"path\":\"merchant/account_manage\",\"className\":\"com.lorveto.merchant.ui.me.AccountManageActivity\",\"action\":\"\",\"description\":\"账户管理\",\"params\":{}},{\"path\":\"merchant/about_us\",\"className\":\"com.lorveto.merchant.ui.me.AboutUsActivity\",\"action\":\"\",\"description\":\"关于我们\",\"params\":{}},{\"path\":\"merchant/verify_order\",\"className\":\"com.lorveto.merchant.ui.home.VerifyOrderActivity\",\"action\":\"\",\"description\":\"核销订单\",\"params\":{}},{\"path\":\"merchant/scan_login\",\"className\":\"com.lorveto.merchant.ui.home.ScanLoginActivity\",\"action\":\"\",\"description\":\"扫码登录PC端\",\"params\":{}},{\"path\":\"merchant/scan_code_error\",\"className\":\"com.lorveto.merchant.ui.home.ScanCodeErrorActivity\",\"action\":\"\",\"description\":\"扫码结果错误\",\"params\":{}},{\"path\":\"merchant/scan_code\",\"className\":\"com.lorveto.merchant.ui.home.ScanCodeActivity\",\"action\":\"\",\"description\":\"扫码\",\"params\":{}},{\"path\":\"merchant/return_money_record\",\"className\":\"com.lorveto.merchant.ui.home.ReturnMoneyRecordActivity\",\"action\":\"\",\"description\":\"退款记录\",\"params\":{}},{\"path\":\"merchant/home_fragment\",\"className\":\"com.lorveto.merchant.ui.home.HomeFragment\",\"action\":\"\",\"description\":\"首页\",\"params\":{}},{\"path\":\"merchant/comment_manage\",\"className\":\"com.lorveto.merchant.ui.home.CommentManageActivity\",\"action\":\"\",\"description\":\"评价管理\",\"params\":{}},{\"path\":\"merchant/comment_appeal\",\"className\":\"com.lorveto.merchant.ui.home.CommentAppealActivity\",\"action\":\"\",\"description\":\"评价申诉\",\"params\":{}},{\"path\":\"merchant/finance/year_settlement_record_fragment\",\"className\":\"com.lorveto.merchant.ui.func.YearSettlementRecordFragment\",\"action\":\"\",\"description\":\"年账单\",\"params\":{}},{\"path\":\"merchant/finance/wait_settlement\",\"className\":\"com.lorveto.merchant.ui.func.WaitSettlementActivity\",\"action\":\"\",\"description\":\"待结算总额\",\"params\":{}},{\"path\":\"merchant/finance/wait_enter_account\",\"className\":\"com.lorveto.merchant.ui.func.WaitEnterAccountActivity\",\"action\":\"\",\"description\":\"待入账总额\",\"params\":{}},{\"path\":\"merchant/verify_record\",\"className\":\"com.lorveto.merchant.ui.func.VerifyRecordActivity\",\"action\":\"\",\"description\":\"核销记录\",\"params\":{}},{\"path\":\"merchant/store_manage\",\"className\":\"com.lorveto.merchant.ui.func.StoreManageActivity\",\"action\":\"\",\"description\":\"门店管理\",\"params\":{}},{\"path\":\"merchant/finance/settlement_record_detail\",\"className\":\"com.lorveto.merchant.ui.func.SettlementRecordDetailActivity\",\"action\":\"\",\"description\":\"结算记录详情\",\"params\":{}},{\"path\":\"merchant/finance/settlement_record\",\"className\":\"com.lorveto.merchant.ui.func.SettlementRecordActivity\",\"action\":\"\",\"description\":\"结算记录\",\"params\":{}},{\"path\":\"merchant/product_manage\",\"className\":\"com.lorveto.merchant.ui.func.ProductManageActivity\",\"action\":\"\",\"description\":\"团单管理\",\"params\":{}},{\"path\":\"merchant/order/verify_record_fragment\",\"className\":\"com.lorveto.merchant.ui.func.OrderVerifyRecordFragment\",\"action\":\"\",\"description\":\"订单核销记录\",\"params\":{}},{\"path\":\"merchant/order/verify_and_return_money_record\",\"className\":\"com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity\",\"action\":\"\",\"description\":\"订单核销和退款记录\",\"params\":{}},{\"path\":\"merchant/order/return_money_record_fragment\",\"className\":\"com.lorveto.merchant.ui.func.OrderReturnMoneyRecordFragment\",\"action\":\"\",\"description\":\"订单退款记录\",\"params\":{}},{\"path\":\"merchant/order_manage\",\"className\":\"com.lorveto.merchant.ui.func.OrderManageActivity\",\"action\":\"\",\"description\":\"订单管理\",\"params\":{}},{\"path\":\"merchant/order_detail\",\"className\":\"com.lorveto.merchant.ui.func.OrderDetailActivity\",\"action\":\"\",\"description\":\"订单详情\",\"params\":{}},{\"path\":\"merchant/finance/month_settlement_record_fragment\",\"className\":\"com.lorveto.merchant.ui.func.MonthSettlementRecordFragment\",\"action\":\"\",\"description\":\"月账单\",\"params\":{}},{\"path\":\"merchant/finance/month_settlement_record\",\"className\":\"com.lorveto.merchant.ui.func.MonthSettlementRecordActivity\",\"action\":\"\",\"description\":\"月账单列表\",\"params\":{}},{\"path\":\"merchant/finance/income_list\",\"className\":\"com.lorveto.merchant.ui.func.IncomeListActivity\",\"action\":\"\",\"description\":\"收益列表\",\"params\":{}},{\"path\":\"merchant/function_fragment\",\"className\":\"com.lorveto.merchant.ui.func.FunctionFragment\",\"action\":\"\",\"description\":\"功能\",\"params\":{}},{\"path\":\"merchant/finance\",\"className\":\"com.lorveto.merchant.ui.func.FinanceManageActivity\",\"action\":\"\",\"description\":\"财务管理\",\"params\":{}},{\"path\":\"merchant/finance/day_income_detail\",\"className\":\"com.lorveto.merchant.ui.func.DayIncomeDetailActivity\",\"action\":\"\",\"description\":\"日收益详情\",\"params\":{}},{\"path\":\"merchant/coupon_manage/create_coupon/select_product\",\"className\":\"com.lorveto.merchant.ui.func.CreateCouponSelectProductActivity\",\"action\":\"\",\"description\":\"创建优惠券选择商品\",\"params\":{}},{\"path\":\"merchant/coupon_manage/create_coupon\",\"className\":\"com.lorveto.merchant.ui.func.CreateCouponActivity\",\"action\":\"\",\"description\":\"创建优惠券\",\"params\":{}},{\"path\":\"merchant/coupon_manage\",\"className\":\"com.lorveto.merchant.ui.func.CouponManageActivity\",\"action\":\"\",\"description\":\"优惠券管理\",\"params\":{}},{\"path\":\"merchant/web_view\",\"className\":\"com.lorveto.merchant.ui.common.WebViewActivity\",\"action\":\"\",\"description\":\"WebView页面\",\"params\":{}},{\"path\":\"merchant/splash\",\"className\":\"com.lorveto.merchant.ui.common.SplashActivity\",\"action\":\"\",\"description\":\"启动页\",\"params\":{}},{\"path\":\"merchant/partial_access_media\",\"className\":\"com.lorveto.merchant.ui.common.MediaPartialAccessActivity\",\"action\":\"\",\"description\":\"媒体部分访问\",\"params\":{}},{\"path\":\"merchant/main\",\"className\":\"com.lorveto.merchant.ui.common.MainActivity\",\"action\":\"\",\"description\":\"主页\",\"params\":{}},{\"path\":\"merchant/login\",\"className\":\"com.lorveto.merchant.ui.common.LoginActivity\",\"action\":\"\",\"description\":\"登录\",\"params\":{}}]"

        /**
         * provide by TheRouter APT, to invoke add route table
         */
        @JvmStatic
        fun addRoute() {
            // Each RouteItem is built from four positional strings whose order matches the path,
            // className, action and description keys of the JSON in ROUTERMAP0. The descriptions
            // are short Chinese labels, such as 通知列表, "notification list". The action slot is an
            // empty string in every call in this method. Keep this argument order when adding a
            // route, so both copies line up field by field.
            addRouteItem(RouteItem("merchant/message/notification_list", "com.lorveto.merchant.ui.message.NotificationListActivity", "", "通知列表"))
            // Fragments and Activities are registered in exactly the same way. Nothing in this
            // method distinguishes them, so the kind of target is not decided here.
            addRouteItem(RouteItem("merchant/message/notification_fragment", "com.lorveto.merchant.ui.message.NotificationFragment", "", "通知"))
            addRouteItem(RouteItem("merchant/message_fragment", "com.lorveto.merchant.ui.message.MessageFragment", "", "消息"))
            addRouteItem(RouteItem("merchant/message/conversation_list_fragment", "com.lorveto.merchant.ui.message.ConversationListFragment", "", "会话列表"))
            addRouteItem(RouteItem("merchant/chat", "com.lorveto.merchant.ui.message.ChatActivity", "", "聊天"))
            // Paths are flat keys under a "merchant/" prefix and do not mirror the Kotlin package
            // of the target. This me-package screen sits at "merchant/me_fragment", while the
            // message-package screens use both "merchant/message/..." and
            // "merchant/message_fragment".
            addRouteItem(RouteItem("merchant/me_fragment", "com.lorveto.merchant.ui.me.MeFragment", "", "个人中心"))
            addRouteItem(RouteItem("merchant/feedback", "com.lorveto.merchant.ui.me.FeedbackActivity", "", "意见反馈"))
            addRouteItem(RouteItem("merchant/store_cert", "com.lorveto.merchant.ui.me.CertActivity", "", "店铺证件"))
            addRouteItem(RouteItem("merchant/account_manage", "com.lorveto.merchant.ui.me.AccountManageActivity", "", "账户管理"))
            addRouteItem(RouteItem("merchant/about_us", "com.lorveto.merchant.ui.me.AboutUsActivity", "", "关于我们"))
            // The scan routes "merchant/scan_login", "merchant/scan_code_error" and
            // "merchant/scan_code" are three separate full strings that point to three different
            // Activities. No entry is shared between them because their names are alike.
            addRouteItem(RouteItem("merchant/verify_order", "com.lorveto.merchant.ui.home.VerifyOrderActivity", "", "核销订单"))
            addRouteItem(RouteItem("merchant/scan_login", "com.lorveto.merchant.ui.home.ScanLoginActivity", "", "扫码登录PC端"))
            addRouteItem(RouteItem("merchant/scan_code_error", "com.lorveto.merchant.ui.home.ScanCodeErrorActivity", "", "扫码结果错误"))
            addRouteItem(RouteItem("merchant/scan_code", "com.lorveto.merchant.ui.home.ScanCodeActivity", "", "扫码"))
            addRouteItem(RouteItem("merchant/return_money_record", "com.lorveto.merchant.ui.home.ReturnMoneyRecordActivity", "", "退款记录"))
            addRouteItem(RouteItem("merchant/home_fragment", "com.lorveto.merchant.ui.home.HomeFragment", "", "首页"))
            addRouteItem(RouteItem("merchant/comment_manage", "com.lorveto.merchant.ui.home.CommentManageActivity", "", "评价管理"))
            addRouteItem(RouteItem("merchant/comment_appeal", "com.lorveto.merchant.ui.home.CommentAppealActivity", "", "评价申诉"))
            // From here on the targets live in the func package. Their paths are split across
            // "merchant/finance/...", "merchant/order/..." and top-level names, so a path cannot
            // be derived from its class name. Each path must be copied exactly when it is edited.
            addRouteItem(RouteItem("merchant/finance/year_settlement_record_fragment", "com.lorveto.merchant.ui.func.YearSettlementRecordFragment", "", "年账单"))
            addRouteItem(RouteItem("merchant/finance/wait_settlement", "com.lorveto.merchant.ui.func.WaitSettlementActivity", "", "待结算总额"))
            addRouteItem(RouteItem("merchant/finance/wait_enter_account", "com.lorveto.merchant.ui.func.WaitEnterAccountActivity", "", "待入账总额"))
            addRouteItem(RouteItem("merchant/verify_record", "com.lorveto.merchant.ui.func.VerifyRecordActivity", "", "核销记录"))
            addRouteItem(RouteItem("merchant/store_manage", "com.lorveto.merchant.ui.func.StoreManageActivity", "", "门店管理"))
            addRouteItem(RouteItem("merchant/finance/settlement_record_detail", "com.lorveto.merchant.ui.func.SettlementRecordDetailActivity", "", "结算记录详情"))
            addRouteItem(RouteItem("merchant/finance/settlement_record", "com.lorveto.merchant.ui.func.SettlementRecordActivity", "", "结算记录"))
            addRouteItem(RouteItem("merchant/product_manage", "com.lorveto.merchant.ui.func.ProductManageActivity", "", "团单管理"))
            // This path and "merchant/verify_record" share most of their words but point to
            // different classes, OrderVerifyRecordFragment versus VerifyRecordActivity. Editing
            // one of them by pattern can silently change the wrong route.
            addRouteItem(RouteItem("merchant/order/verify_record_fragment", "com.lorveto.merchant.ui.func.OrderVerifyRecordFragment", "", "订单核销记录"))
            addRouteItem(RouteItem("merchant/order/verify_and_return_money_record", "com.lorveto.merchant.ui.func.OrderVerifyAndReturnMoneyRecordActivity", "", "订单核销和退款记录"))
            addRouteItem(RouteItem("merchant/order/return_money_record_fragment", "com.lorveto.merchant.ui.func.OrderReturnMoneyRecordFragment", "", "订单退款记录"))
            addRouteItem(RouteItem("merchant/order_manage", "com.lorveto.merchant.ui.func.OrderManageActivity", "", "订单管理"))
            addRouteItem(RouteItem("merchant/order_detail", "com.lorveto.merchant.ui.func.OrderDetailActivity", "", "订单详情"))
            addRouteItem(RouteItem("merchant/finance/month_settlement_record_fragment", "com.lorveto.merchant.ui.func.MonthSettlementRecordFragment", "", "月账单"))
            addRouteItem(RouteItem("merchant/finance/month_settlement_record", "com.lorveto.merchant.ui.func.MonthSettlementRecordActivity", "", "月账单列表"))
            addRouteItem(RouteItem("merchant/finance/income_list", "com.lorveto.merchant.ui.func.IncomeListActivity", "", "收益列表"))
            addRouteItem(RouteItem("merchant/function_fragment", "com.lorveto.merchant.ui.func.FunctionFragment", "", "功能"))
            // "merchant/finance" is registered as a route of its own, even though many other
            // entries start with "merchant/finance/". In this method the longer paths are separate
            // strings, not children stored under this one.
            addRouteItem(RouteItem("merchant/finance", "com.lorveto.merchant.ui.func.FinanceManageActivity", "", "财务管理"))
            addRouteItem(RouteItem("merchant/finance/day_income_detail", "com.lorveto.merchant.ui.func.DayIncomeDetailActivity", "", "日收益详情"))
            // The three coupon routes nest the same way: "merchant/coupon_manage", then
            // "/create_coupon", then "/select_product", each naming a different Activity. Renaming
            // the parent segment means editing all three strings, both here and in ROUTERMAP0.
            addRouteItem(RouteItem("merchant/coupon_manage/create_coupon/select_product", "com.lorveto.merchant.ui.func.CreateCouponSelectProductActivity", "", "创建优惠券选择商品"))
            addRouteItem(RouteItem("merchant/coupon_manage/create_coupon", "com.lorveto.merchant.ui.func.CreateCouponActivity", "", "创建优惠券"))
            addRouteItem(RouteItem("merchant/coupon_manage", "com.lorveto.merchant.ui.func.CouponManageActivity", "", "优惠券管理"))
            // The last five entries target the common package, which includes the splash, login
            // and main screens.
            addRouteItem(RouteItem("merchant/web_view", "com.lorveto.merchant.ui.common.WebViewActivity", "", "WebView页面"))
            addRouteItem(RouteItem("merchant/splash", "com.lorveto.merchant.ui.common.SplashActivity", "", "启动页"))
            addRouteItem(RouteItem("merchant/partial_access_media", "com.lorveto.merchant.ui.common.MediaPartialAccessActivity", "", "媒体部分访问"))
            addRouteItem(RouteItem("merchant/main", "com.lorveto.merchant.ui.common.MainActivity", "", "主页"))
            // This is the 45th and last call. The JSON array in ROUTERMAP0 also ends with this
            // login entry, so comparing the ends of both lists catches many edits made to only one
            // copy.
            addRouteItem(RouteItem("merchant/login", "com.lorveto.merchant.ui.common.LoginActivity", "", "登录"))
        }
    }

    /**
     * provide by TheRouter APT, to init all routes
     */
    override fun init() {
        // Registration goes only through addRoute, and ROUTERMAP0 and COUNT are not read anywhere
        // in this class. An edit made only to the JSON therefore does not change what init
        // registers.
        addRoute()
    }
}
