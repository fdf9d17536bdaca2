/*
 * Turns any Throwable into a user-facing Chinese message by matching its type, with connectivity,
 * timeout, HTTP status, JSON, rxhttp parse and SSL errors each given fixed text. Anything else
 * falls back to its message, or to toString() when the message is null.
 */
package com.lorveto.merchant.http

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 预处理网络错误信息
 */
fun Throwable.getErrorMsg() = when (this) {
    is UnknownHostException -> {
        // An unknown host can come from a missing connection or from a failed lookup on a live
        // network, so the current connectivity picks which message to show.
        if (!NetworkUtils.isConnected())
            "当前无网络，请检查你的网络设置!"
        else
            "网络连接不可用，请稍后重试！"
    }
    is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> "连接超时,请稍后再试!"
    is ConnectException -> "网络不给力，请稍候重试！"
    is HttpStatusCodeException -> "Http状态码异常 $message"
    is JsonSyntaxException -> "数据解析失败,请检查数据是否正确!"
    is ParseException -> message ?: errorCode
    is SSLException -> "SSL错误,请稍后再试!"
    else -> message ?: toString()
}
