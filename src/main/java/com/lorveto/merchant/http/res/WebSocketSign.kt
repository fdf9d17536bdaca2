package com.lorveto.merchant.http.res

/*
* 请求WS的签名
* */
data class WebSocketSign (val ws_url:String)
