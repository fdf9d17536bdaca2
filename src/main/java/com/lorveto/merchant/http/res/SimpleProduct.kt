/*
 * Product row; only sale_status is var, so it can be changed in place.
 */
package com.lorveto.merchant.http.res

data class SimpleProduct(val id: String, val product_code: String, val product_name: String, val group_buying_price: Float, var sale_status: Int, val audit_status: Int)
