package com.lorveto.merchant.model

/**
 * Holds one price combination for display; itemContent may be null, so callers must handle a
 * missing rule summary.
 */
data class ProductItemCell(
    //价格组合名称
    val itemName:String,
    //规则简述
    val itemContent:String?,
    //购买份数
    val number:Int,
    //金额
    val price:Float)
