/*
 * Pairs an Int type code with its count, num.
 */
package com.lorveto.merchant.http.res

data class StatusCount(val type: Int, val num: Int)
