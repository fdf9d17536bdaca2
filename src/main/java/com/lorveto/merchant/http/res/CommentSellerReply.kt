package com.lorveto.merchant.http.res

/**
 * 商家回复：id 为评论/回复ID，content 为回复内容
 */
data class CommentSellerReply(
    val id:String,
    val content:String
){
    /**
     * 记录父评论的位置：这个看个人根据应用场景而定
     */
    var parentPosition:Int = -1
}
