package com.lorveto.merchant.http.res

/**
 * Both fields are non-null, so the response must always carry them.
 */
data class BusinessStatus(
    val open_status: Int, val seller_name: String
)
