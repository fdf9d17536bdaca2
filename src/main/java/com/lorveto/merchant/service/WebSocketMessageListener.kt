package com.lorveto.merchant.service

import com.lorveto.merchant.model.websocket.res.PullMessage

/**
 * WebSocket 消息监听器接口
 * 用于处理 WebSocket 返回的各种消息事件
 */
interface WebSocketMessageListener {

    /**
     * WebSocket 连接状态变化回调
     * @param isConnected 是否已连接
     */
    fun onWebSocketConnectionChanged(isConnected: Boolean) {}

    /**
     * 发送消息成功回调
     * @param uuid 客户端生成的消息标识
     * @param messageId 服务端返回的消息ID
     */
    fun onSendMessageSuccess(uuid: String,messageId: Long) {}



    /**
     * 发送消息失败回调
     * @param uuid 客户端生成的消息标识
     */
    fun onSendMessageFail(uuid: String) {}

    /**
     * 拉取消息成功回调
     * @param messages 拉取到的消息列表
     */
    fun onPullMessageResult(messages: List<PullMessage>) {}

    /**
     * 拉取已读指令成功回调
     * @param commands 拉取到的已读指令列表
     */
    fun onPullReadCommandResult(commands: List<PullMessage>) {}

    /**
     * 有新消息到达回调
     */
    fun onNewMessageArrive() {}

    /**
     * 错误消息回调
     * @param errorMessage 错误信息
     */
    fun onErrorMessage(errorMessage: String) {}

}
