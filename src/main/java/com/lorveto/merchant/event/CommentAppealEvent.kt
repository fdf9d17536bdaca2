/*
 * Event value that names one comment by its id; as a data class, two events with the same id are
 * equal.
 */
package com.lorveto.merchant.event

data class CommentAppealEvent(val commentId: String)
