package com.lorveto.merchant.http.req

/**
 * Feedback request body; every field except img_list stays null until it is set.
 */
class ReqFeedback {
    /**
     * Feedback type code, e.g. 3220 for the first option; null until the user picks one.
     */
    var category: Int? = null
    var description: String? = null
    var phone: String? = null
    /**
     * Uploaded image urls; refilled in place on every submit.
     */
    val img_list: MutableList<String> = mutableListOf()
}
