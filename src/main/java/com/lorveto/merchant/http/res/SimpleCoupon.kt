package com.lorveto.merchant.http.res

/**
 * Coupon summary; voucher_setting_status is a var, so its status can change in place.
 */
data class SimpleCoupon(
    val id: String,
    val voucher_code: String,//券码
    val name: String,//优惠券名称
    val voucher_type: Int,//券类型
    val rule: String,//有效规则
    val pick_limit: String,//每人领取限制
    val use_time: String,//使用时间
    var voucher_setting_status: Int,//券状态
)
