/*
 * Refund amounts for one order item, held as Floats, with no nullable fields.
 */
package com.lorveto.merchant.http.res

data class OrderReturnMoneyPreInfo(
    val order_item_id: String, //订单商品流水号
    val product_num: Int, //退款商品数量
    val subtotal: Float, //退款应退总金额(商品价格*数量)
    val settle_subtotal: Float, //退款应退款金额(减去优惠后)
    val settle_price: Float //退款单商品应退款价格(减去优惠后)
)
