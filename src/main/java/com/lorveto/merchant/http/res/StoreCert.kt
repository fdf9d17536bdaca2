/*
 * Wraps one certificate image URL as its only field.
 */
package com.lorveto.merchant.http.res

data class StoreCert(val img_url: String)
