/*
 * Update-check response; only update_url may be null.
 */
package com.lorveto.merchant.http.res

data class CheckUpdateResult(
    val version_text: String,
    val version_content: String,
    val update_url: String?,
    val is_force: Int,//1强制更新
)
