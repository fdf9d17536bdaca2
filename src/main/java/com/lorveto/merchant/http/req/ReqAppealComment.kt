/*
 * Mutable appeal request; the image list starts empty and is filled in place.
 */
package com.lorveto.merchant.http.req

class ReqAppealComment {
    var diary_id: String? = null
    var appeal_type: Int? = null
    var appeal_cause: String? = null
    val appeal_images: MutableList<String> = mutableListOf()
}
