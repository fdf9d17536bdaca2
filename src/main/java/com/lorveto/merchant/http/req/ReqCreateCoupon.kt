/*
 * Mutable request body for creating or editing a coupon. Every field starts null except
 * is_usage_threshold, which starts at 1, and products, which starts as an empty list.
 */
package com.lorveto.merchant.http.req

class ReqCreateCoupon {
    var id: String? = null
    var name: String? = null
    var applicable_store_type: Int? = null
    var eligible_product: Int? = null
    /**
     * This is the only scalar field with a non-null default, so every new request carries the flag
     * as 1 until the caller changes it.
     */
    var is_usage_threshold: Int = 1
    /**
     * The Float amounts are single precision, so a value such as 0.1 is held only approximately.
     */
    var usage_threshold_price: Float? =
        null                                                                                      // 使用门槛
    var price: Float? = null                                                                                                // 金额
    var discount: Float? = null                                                                                             // 折扣
    var voucher_type: Int? = null                                                                                           // 券类型 2: 代金券, 3: 折扣券
    var num: Int? = null                                                                                                    // 发放数量
    var is_limit_time: Int? = null                                                                                          // 是否限制时段
    var pick_start_time: String? = null                                                                                     // 领取开始时间
    var pick_end_time: String? = null                                                                                       // 领取结束时间
    var expiration_date_type: Int? = null                                                                                   // 1: 时间段内 2: 领取后
    var use_start_time: String? = null                                                                                      // 使用开始时间
    var use_end_time: String? = null                                                                                        // 使用结束时间
    var day_count: Int? = null
    var is_limit_voucher: Int? = null                                                                                       // 是否限制每个客户最大领取数量
    var limit_voucher: Int? = null
    /**
     * The reference is read-only but the contents can change: add entries to this list rather than
     * replacing it.
     */
    val products: MutableList<String> = mutableListOf()
}
