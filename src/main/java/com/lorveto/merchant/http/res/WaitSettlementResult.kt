package com.lorveto.merchant.http.res

/*
* 提现接口返回值
* */
data class WaitSettlementResult(
    //结算方式
     val sellerName:String,
    //实际结算金额
     val totalAmount:Float,
    //核销金额
     val verificationAmount:Float,
   //平台服务费
     val platformAmount:Float,
     val list:List<OrderSettlementRecord>?
)
