/*
 * Supplies an analytics sink with device, user, app and session values, read mostly from the
 * shared MiniAppManager utilities, plus network and payload data from the live fragment. Click
 * events are logged and forwarded to the live fragment's app tracker. Page-view events are logged
 * and sent through an EventTracker built on the main fragment's activity.
 */
package app.ui

import android.os.Build
import android.util.Log

import app.analytics.AnalyticsData
import app.analytics.ClickEventData
import app.analytics.PageViewsEventData

import app.analytics2.EventSink

import app.sdk.util.Environment

import app.util.EventTracker
import app.util.MiniAppManager

import org.json.JSONObject

import showcase.ui.MainFragment

import theme.ThemeMode

class AnalyticsTracker(liveFragment: LiveFragment, mainFragment: MainFragment) : EventSink {
    private val fragment = mainFragment
    private val liveFragment = liveFragment
    override fun getDeviceId(): String {
        return MiniAppManager.utils.lastGameId
    }

    override fun getNetworkInfo(): Environment =
        liveFragment.environment

    override fun getAppVersion(): String =
        MiniAppManager.utils.defaultAvatarUrl
    override fun getUserId(): String =
        MiniAppManager.utils.pendingGameUrl

    override fun getAppId(): String {
        // Returns the part after the first '='. For "a=b=c" that is "b", and a string with no '='
        // throws IndexOutOfBoundsException.
        return MiniAppManager.utils.lastPlayedGame.split("=")[1]
    }

    override fun getRegion(): String =
        MiniAppManager.utils.shareUrl + "aId=2002"
    /**
     * Falls back to an empty JSONObject when the live fragment has no watch data, so callers never
     * get null.
     */
    override fun getPayload(): JSONObject =
        liveFragment.watchData ?: JSONObject()

    override fun isEnabled(): Boolean {
        return MiniAppManager.utils.isNetworkReady
    }

    override fun getSessionInfo(): AnalyticsData {
            return AnalyticsData(
                MiniAppManager.utils.lastSessionKey,
                Build.MODEL,
                MiniAppManager.utils.sessionCache,
                "android_" + MiniAppManager.utils.defaultVersion,
                "2.6.11"
            )
    }

    override fun getConfig(): ThemeMode {
        // A first run selects the dark theme, and every later run selects light.
        return if (MiniAppManager.utils.isFirstRun) ThemeMode.DARK else ThemeMode.LIGHT
    }

    override fun addListener(clickEventData: ClickEventData) {
        MiniAppManager.utils.logMessage(
            Log.INFO,
            LiveFragment::class.java.simpleName,
            "markClickEvent: $clickEventData"
        )
        // Forwards seven click-event fields in this order, with an empty string as the final
        // argument.
        liveFragment.appTracker.markClickEvent(
            clickEventData.ect,
            clickEventData.bid,
            clickEventData.slid,
            clickEventData.cid,
            clickEventData.gid,
            clickEventData.gn,
            clickEventData.c1,
            ""
        )
    }

    override fun setCallback(pageViewsEventData: PageViewsEventData) {
        MiniAppManager.utils.logMessage(
            Log.INFO,
            LiveFragment::class.java.simpleName,
            "markPageViewEvent: $pageViewsEventData"
        )
        // A new tracker is built for each event from the main fragment's activity. When the
        // fragment has no activity, the event is logged but not tracked.
        val eventTracker = fragment.activity?.let { EventTracker(it) }
        eventTracker?.trackPlacement(
            pageViewsEventData.pid,
            pageViewsEventData.cn,
            pageViewsEventData.cid,
            pageViewsEventData.ts
        )
    }
}
