/*
 * Carries a product's id, name, image URL, seller id and name, and two Float prices.
 */
package com.lorveto.merchant.model.websocket.res

data class ProductMessage(
        val product_id : String,
        val product_name : String,
        val product_img_url : String,
        val seller_id : String,
        val seller_name : String,
        val group_buying_price : Float,
        val market_price : Float
)
