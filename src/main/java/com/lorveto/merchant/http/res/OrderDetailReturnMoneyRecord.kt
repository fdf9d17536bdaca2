/*
 * Refund record of an order: code, product and quantity, phone, Float amounts, times, status and
 * reason. Only voucher_result and complete_time may be null.
 */
package com.lorveto.merchant.http.res

data class OrderDetailReturnMoneyRecord(val refund_code: String,
                                        val product_name: String,
                                        val product_num: Int,
                                        val phone: String,
                                        val settle_subtotal: Float,
                                        val discount_amount: Float,
                                        val voucher_result: String?,
                                        val refund_time: String,
                                        val complete_time: String?,
                                        val refund_status: Int,
                                        val reason: String,
                                        val refund_amount: Float) {
    /**
     * Because it is declared outside the constructor, equals, hashCode, toString and copy ignore
     * it, and it starts false.
     */
    var expand = false
}
