/*
 * Holds one review: its author, score, text, images and seller replies, plus appeal and
 * fake-evaluation details.
 */
package com.lorveto.merchant.http.res

/**
 * appeal_time and appeal_status can be reassigned and sellerReplyResList can be changed in place;
 * every other field stays fixed once built.
 */
data class Comment(
    val id: String,
    val product_name: String?,
    val product_score: Float,
    val nick_name: String,
    val avatar_img: String,
    val content: String,
    val diary_main_url: String?,
    val main_url_width: Int?,
    val main_url_height: Int?,
    val create_time: String, //发表日期
    val update_time: String,
    val img_list: List<String>,
    val sellerReplyResList: MutableList<CommentSellerReply>,
    val appeal_type: Int?,
    val appeal_cause: String?,
    var appeal_time: String?,
    var appeal_status: Int?,
    val appeal_result_detail: Int?,
    val is_fake_evaluation: Int?,
    val fake_evaluation_note: String?,
    val is_non_business_cause: Int?,
    val non_business_cause_note: String?
)
