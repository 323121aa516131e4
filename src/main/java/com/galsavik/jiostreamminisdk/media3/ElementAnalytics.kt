/*
 * Reports a page view to AnalyticsTracker, tagged with the activity's element name.
 */
package com.galsavik.jiostreamminisdk.media3

import analytics.AnalyticsTracker

internal suspend fun ElementAnalytics(activity: VideoPlayerActivity) {
        AnalyticsTracker.trackPageView(
                "w_vd", VideoPlayerActivity.getElementName(activity)
        )
    }
