/*
 * Carries a store's outstanding counts and pending settlement, checked before the store may close.
 */
package com.lorveto.merchant.http.res

data class CloseStoreInfo(
    val seller_id: String,
    val listed_product_num: Int,
    val no_used_order_num: Int,
    val verification_order_num: Int,
    val pengding_settle_amount: Float,
    val current_store_num: Int
){
    fun canClose():Boolean{
        // Only exact zeros pass; current_store_num and seller_id are not checked.
        return listed_product_num==0 && no_used_order_num==0 && verification_order_num==0 && pengding_settle_amount == 0f
    }
}
