package com.lorveto.merchant.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils

object AppStoreUtils {

    /**
     * Opens this app's page in whichever installed store handles market:// links; callers check
     * that one exists before starting it.
     */
    fun getAppStoreIntent(): Intent {
        // NEW_TASK lets this intent be started from a context that is not an activity.
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${AppUtils.getAppPackageName()}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
