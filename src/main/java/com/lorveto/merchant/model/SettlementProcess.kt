package com.lorveto.merchant.model

/**
 * Status defaults to 0 (not reached); dateTime is nullable, so steps not yet reached may carry no
 * date.
 */
data class SettlementProcess(
   //进度
    val title:String,
   //日期
    val dateTime:String?,
   //描述
    val desc:String,
   //状态 0 未到达 1 已到达
    val status:Int = 0
)
