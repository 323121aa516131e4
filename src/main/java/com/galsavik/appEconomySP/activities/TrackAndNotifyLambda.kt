/*
 * Each call records a click event, then a page event, through the activity's appTracker, using
 * crowns string resources, AppUtils.version and AppUtils.baseUrl. It finally passes AppUtils.log
 * to the callback.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils
import res.R
import session.SessionStore

class TrackAndNotifyLambda(
    private val activity: CrownsActivity,
    private val onResult: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        activity.appTracker.markClickEvent(
            activity.getString(R.string.crowns_click_category),
            AppUtils.version,
            "",
            "",
            activity.getString(R.string.crowns_click_action),
            "",
            activity.getString(R.string.crowns_click_label),
            AppUtils.baseUrl,
            activity.logTag,
            0,
            (SessionStore.cacheMap.get(AppUtils.baseUrl) as Int?) ?: 0,
            "",
            0,
            0
        )
        activity.appTracker.markPageEvent(
            activity.getString(R.string.crowns_page_name),
            AppUtils.version,
            "",
            activity.getString(R.string.crowns_page_category)
        )
        // The callback runs only after both tracking calls have returned.
        onResult.invoke(AppUtils.log)
    }
}
