package com.lorveto.merchant.http.res

/*
* 待到账的账单
* */
data class WaitEnterAccountResult(
    val sellerName:String,
   val totalAmount:Float,//总的实际结算金额
   val list:List<OrderVerifyRecord>?
)
