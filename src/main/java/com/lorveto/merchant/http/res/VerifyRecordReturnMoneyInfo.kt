package com.lorveto.merchant.http.res

/*
* 取消挂账
* */
data class VerifyRecordReturnMoneyInfo(
    //订单号
    val order_id:String,
   // 核销码
    val verification_id:String,
   //购买份数
    val product_num:Int,
    //小计
    val subtotal:Float,
   //实际结算价
    val settle_subtotal:Float,
   //应结算
    val settle_price:Float,
)
