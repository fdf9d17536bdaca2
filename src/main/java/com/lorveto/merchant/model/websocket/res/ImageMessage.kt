/*
 * Holds an image's file id, URL, size, width and height.
 */
package com.lorveto.merchant.model.websocket.res

data class ImageMessage(
        val file_id : String,
        val file_url : String,
        val file_size : Long,
        val file_width : Int,
        val file_height : Int
)
