/*
 * One product line of an order. Every amount, price and subtotal included, is kept as a String,
 * and only payment_info may be null.
 */
package com.lorveto.merchant.http.res

data class OrderProduct(val product_code: String, //商品编码
                        val product_name: String, //商品名称
                        val product_num: Int, //商品数量
                        val price: String, //商品价格
                        val subtotal: String, //商品总金额(商品价格*数量)
                        val platform_voucher_amount: String, //商品平台优惠总金额
                        val store_voucher_amount: String, //商品店铺优惠总金额
                        val product_voucher_amount: String, //商品优惠总金额
                        val settle_subtotal: String, //商品已售金额
                        val payment_info: String?) //商品的付款信息
