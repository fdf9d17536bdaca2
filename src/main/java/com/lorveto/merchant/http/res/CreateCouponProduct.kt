/*
 * Product listed during coupon creation, with a selection toggle.
 */
package com.lorveto.merchant.http.res

data class CreateCouponProduct(
    val id:String?,
    val product_name:String,
    val price:Float?
) {
    /**
     * Outside the constructor, so equality and copy ignore it.
     */
    var isSelected = false
}
