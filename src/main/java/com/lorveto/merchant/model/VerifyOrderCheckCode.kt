package com.lorveto.merchant.model

//核销记录中的核销码
data class VerifyOrderCheckCode(
    val code:String,//核销码
    val orderId:String,//订单id
    var selected:Boolean=false)//是否被选定了
