/*
 * Holds a title's name and its amount as one immutable value.
 */
package com.lorveto.merchant.model

data class ProductItemTitle(
    //标题名字
    val title:String,
   //标题金额
    val price:Float
)
