/*
 * Store row; open_status alone is mutable, and audit_status may be null.
 */
package com.lorveto.merchant.http.res

data class SimpleStore(
    val id: String,
    val seller_name: String,
    var open_status: Int,
    val address: String,
    val listed_product_num: Int,
    val seller_attr: Int,
    val status: Int,
    val audit_status: Int?
)
