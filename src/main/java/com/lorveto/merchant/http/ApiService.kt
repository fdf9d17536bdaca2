/*
 * Holds the server base address and the relative path of each backend endpoint the merchant app
 * calls, grouped by feature: login and user center, orders, stores and products, finance,
 * redemption, comments, coupons, notifications, chat and the home page. The login, SMS code,
 * captcha and logout paths sit under api/common, and every other path sits under api/auth. Several
 * features pair a count path (listNum, count) with a list path, and refund and store closing each
 * pair a pre-query path with the action path. Every member is a compile-time string constant, so
 * the object holds no mutable state and needs no call order.
 */
package com.lorveto.merchant.http

/**
 * 接口防腐层
 */
object ApiService {

    /**
     * The base ends with a slash and every path below starts without one, so appending
     * "api/auth/person/userinfo" to it gives exactly one separator. Adding a leading slash to a
     * path, or dropping this trailing one, would double or lose that separator under plain
     * concatenation. Since these are const vals, Kotlin inlines their values into callers at
     * compile time, so changing one needs those callers rebuilt.
     */
    const val BASE_URL = "https://seller.merchant-portal.example/"

    //<editor-fold desc="用户中心">

    /**
     * 商家登录-网关登录
     */
    const val LOGIN_BY_GATEWAY = "api/common/mobile/login"

    /**
     * 验证码登录
     */
    const val LOGIN_BY_SMS_VERIFY_CODE = "api/common/smsLogin"

    /**
     * 获取短信验证码
     */
    const val GET_SMS_VERIFY_CODE = "api/common/send/login/sms/code"

    /**
     * 拼图验证码-获取验证码
     */
    const val GET_BLOCK_PUZZLE_VERIFY_CODE = "api/common/captcha/get"

    /**
     * 拼图验证码-验证验证码
     */
    const val CHECK_BLOCK_PUZZLE_VERIFY_CODE = "api/common/captcha/check"

    /**
     * 授权扫码登录PC
     */
    const val CONFIRM_PC_LOGIN = "api/auth/scanQrCode"

    /**
     * 获取当前登录用户信息
     */
    const val GET_USER_INFO = "api/auth/person/userinfo"

    /**
     * 获取OSS签名
     */
    const val GET_OSS_SIGNATURE = "api/auth/erp/file/gen/signature"

    /**
     * 获取资质证件图片(证件扫描件)
     */
    const val GET_STORE_CERT_IMAGE = "api/auth/person/sellerCert"

    /**
     * 提交意见反馈
     */
    const val SUBMIT_FEEDBACK = "api/auth/feedback/add"

    /**
     * 用户登出
     */
    const val LOGOUT = "api/common/logout"

    //</editor-fold>

    //<editor-fold desc="商家订单">

    /**
     * 查询商家今日订单的数量
     */
    const val GET_DAY_ORDER_STATUS_COUNT = "api/auth/app/bill/dailyIncomeListNum"

    /**
     * 查询商家今日收益订单列表
     */
    const val GET_DAY_ORDER_LIST = "api/auth/app/bill/dailyIncomeList"

    /**
     * 根据条件查询订单的数量
     */
    const val GET_ORDER_STATUS_COUNT = "api/auth/app/order/listNum"

    /**
     * 根据条件查询订单列表
     */
    const val GET_ORDER_LIST = "api/auth/app/order/list"

    /**
     * 查询订单详情
     */
    const val GET_ORDER_DETAIL = "api/auth/app/order/detail"

    /**
     * 查询订单直接退款前的预查询信息
     */
    const val GET_ORDER_RETURN_MONEY_PRE_INFO = "api/auth/app/order/refundPreQuery"

    /**
     * 订单直接退款操作
     */
    const val ORDER_DETAIL_RETURN_MONEY = "api/auth/app/order/refund"

    //</editor-fold>

    //<editor-fold desc="商店/商品">

    /**
     * 查询店铺的数量
     */
    const val GET_STORE_STATUS_COUNT = "api/auth/app/store/listNum"

    /**
     * 根据条件查询店铺列表
     */
    const val GET_STORE_LIST = "api/auth/app/store/list"

    /**
     * 关闭店铺申请
     */
    const val CLOSE_STORE_APPLY = "api/auth/app/store/closeStoreApply"

    /**
     * 查询关闭店铺要提示的信息
     */
    const val GET_CLOSE_STORE_PRE_INFO = "api/auth/app/store/closeStorePreQuery"

    /**
     * 店铺运营状态修改--开启营业
     */
    const val STORE_START_BUSINESS = "api/auth/app/store/open"

    /**
     * 店铺运营状态修改--暂停营业
     */
    const val STORE_PAUSE_BUSINESS = "api/auth/app/store/close"

    /**
     * 查询商品每种状态的数量
     */
    const val GET_PRODUCT_STATUS_COUNT = "api/auth/app/product/listNum"

    /**
     * 根据条件查询商品列表
     */
    const val GET_PRODUCT_LIST = "api/auth/app/product/appList"

    /**
     * 查询商品详情
     */
    const val GET_PRODUCT_DETAIL = "api/auth/app/product/appDetail"

    /**
     * 商品管理--下架商品
     */
    const val PRODUCT_MANAGE_UN_LIST_PRODUCT = "api/auth/app/product/unListProduct"

    /**
     * 商品管理--上架商品
     */
    const val PRODUCT_MANAGE_LIST_PRODUCT = "api/auth/app/product/listProduct"

    /**
     * 删除商品
     */
    const val DELETE_PRODUCT = "api/auth/app/product/delete"

    //</editor-fold>

    //<editor-fold desc="财务管理">

    /**
     * 获取财务管理首页的相关数据
     */
    const val GET_FINANCE_MANAGE_HOME_DATA = "api/auth/app/bill/appIndexData"

    /**
     * 查询商家待入账的订单金额和数量
     */
    const val GET_WAIT_ENTER_ACCOUNT = "api/auth/app/bill/pendingBillAmountAndOrder"

    /**
     * 查询商家的收益列表
     */
    const val GET_INCOME_LIST = "api/auth/app/bill/dailyIncome"

    /**
     * 获取商家还在结算中金额详情(待结算)
     */
    const val GET_WAIT_SETTLEMENT = "api/auth/app/bill/pendingSettlementBillAmountAndOrder"

    /**
     * 查询已经结算的信息列表
     */
    const val GET_SETTLEMENT_RECORD_OF_MONTH = "api/auth/app/bill/appListSettledBill"

    /**
     * 查询已结算的信息所有月的简要信息
     */
    const val GET_SETTLEMENT_RECORD_OF_YEAR = "api/auth/app/bill/appListYearSettledBill"

    /**
     * 查看商家的某笔结算详情
     */
    const val GET_SETTLEMENT_RECORD_DETAIL = "api/auth/app/bill/detailSettledBill"

    //</editor-fold>

    //<editor-fold desc="核销管理">

    /**
     * 校验订单核销码
     */
    const val GET_ORDER_CHECK_CODE = "api/auth/app/index/getQrcodeBySerial"

    /**
     * 核销成功修改订单状态
     */
    const val VERIFY_ORDER_CHECK_CODE = "api/auth/app/index/qrcodeVerification"

    /**
     * 查询已核销的记录
     */
    const val GET_ORDER_VERIFY_RECORD = "api/auth/app/order/verificationList"

    /**
     * 查询核销退款前的预查询信息
     */
    const val GET_VERIFY_RECORD_RETURN_MONEY_PRE_INFO = "api/auth/app/order/verificationRefundPreQuery"

    /**
     * 核销直接退款的操作接口
     */
    const val VERIFY_RECORD_RETURN_MONEY = "api/auth/app/order/verificationRefund"

    /**
     * 核销退款记录
     */
    const val GET_RETURN_MONEY_RECORD = "api/auth/app/index/refundList"

    /**
     * 获取核销管理详情和退款记录信息
     */
    const val GET_ORDER_DETAIL_VERIFY_AND_RETURN_MONEY_RECORD = "api/auth/app/order/verificationAndRefundRecord"

    //</editor-fold>

    //<editor-fold desc="评论管理">

    /**
     * 获取评论列表
     */
    const val GET_COMMENT_LIST = "api/auth/app/diary/list"

    /**
     * 回复评论
     */
    const val REPLY_COMMENT = "api/auth/app/diary/reply"

    /**
     * 删除商家的回复
     */
    const val DELETE_SELLER_REPLY = "api/auth/app/diary/comment/delete"

    /**
     * 获取不同评论状态数量
     */
    const val GET_COMMENT_STATUS_COUNT = "api/auth/app/diary/comment/count"

    /**
     * 评论申诉
     */
    const val SELLER_APPEAL_COMMENT = "api/auth/app/diary/appeal"

    //</editor-fold>

    //<editor-fold desc="卡券">

    /**
     * 获取优惠券列表
     */
    const val GET_COUPON_LIST = "api/auth/app/voucher/list"

    /**
     * 获取优惠券详情
     */
    const val GET_COUPON_DETAIL = "api/auth/app/voucher/detail"

    /**
     * 创建优惠券
     */
    const val CREATE_COUPON = "api/auth/app/voucher/add"

    /**
     * 编辑优惠券
     */
    const val EDIT_COUPON = "api/auth/app/voucher/update"

    /**
     * 下架优惠券
     */
    const val DISABLE_COUPON = "api/auth/app/voucher/off"

    /**
     * 启用优惠券
     */
    const val ENABLE_COUPON = "api/auth/app/voucher/on"

    /**
     * 删除优惠券
     */
    const val DELETE_COUPON = "api/auth/app/voucher/delete"

    /**
     * 优惠券添加商品列表
     */
    const val GET_CREATE_COUPON_PRODUCT_LIST = "api/auth/app/voucher/productList"

    //</editor-fold>

    //<editor-fold desc="通知">

    /**
     * 获取系统通知未读模块和未读数量
     */
    const val GET_SYSTEM_NOTIFY_MODULE = "api/auth/app/system/message/listNum"

    /**
     * 商家根据模块id查询不同模块的系统通知信息
     */
    const val GET_NOTIFY_LIST = "api/auth/app/system/message/list"

    /**
     * 商家设置接受的系统通知模块为已读
     */
    const val SET_NOTIFY_MODULE_READ = "api/auth/app/system/message/batch/read"

    //</editor-fold>

    //<editor-fold desc="IM">

    /**
     * 获取建立ws连接的生成入参
     */
    const val GET_IM_CONNECTION_PARAMS = "api/auth/im/ws/session"


    /**
     * 获取会话信息同步的起始点
     */
    const val GET_CONVERSATION_SYNC_INFO = "api/auth/im/sync/info"

    /**
     * 获取商家会话列表
     */
    const val GET_CONVERSATION_LIST = "api/auth/im/conversation/list"

    /**
     * 获取单个聊天记录
     */
    const val GET_CHAT_HISTORY = "api/auth/im/chat/list"

    //</editor-fold>

    //<editor-fold desc="首页相关">

    /**
     * 获取商家营业状态
     */
    const val GET_BUSINESS_STATUS = "api/auth/app/index/getBusiStatus"

    /**
     * 首页数据请求
     */
    const val GET_HOME_DATA = "api/auth/app/index/indexData"

    /**
     * 检查版本
     */
    const val CHECK_UPDATE = "api/auth/app/index/version/check"

    //</editor-fold>

}
