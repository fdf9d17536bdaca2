package com.lorveto.merchant.http.res

/**
 * 评论分类计数
 */

data class CommentTypeCount(
    val totalCount: Int,
    val goodCount: Int,
    val normalCount: Int,
    val badCount: Int,
    val pendingBadCount: Int
)
