/*
 * Generic envelope for a server response that holds a numeric code, a message and a typed payload.
 */
package com.lorveto.merchant.http

/**
 * Http 请求基础数据结构
 */
data class HttpResult<T>(val code: Int, val msg: String, val data: T) {
    /**
     * Only code 0 counts as success, and any other value means failure.
     */
    fun isOk() = code == 0
}
