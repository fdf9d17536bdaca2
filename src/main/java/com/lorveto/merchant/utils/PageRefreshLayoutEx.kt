package com.lorveto.merchant.utils

import com.drake.brv.PageRefreshLayout

/**
 * Ends a page request that failed: a failed load-more keeps the rows shown and gives back the page
 * before it, so the next pull asks for the same page again; a failed first page shows the error.
 */
fun PageRefreshLayout.pageLoadFailed(page: Int): Int {
    // For example, failing on page 3 returns 2, while failing on page 1 returns 1 and shows the
    // error.
    if (page <= 1) {
        showError()
        return page
    }
    finishLoadMore(false)
    return page - 1
}
