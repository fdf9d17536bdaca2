/*
 * Wraps a single Int count, num, as its only field.
 */
package com.lorveto.merchant.http.res

data class VerifyRecordFooter(val num: Int)
