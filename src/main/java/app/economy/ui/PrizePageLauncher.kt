/*
 * Invoked as a no-argument callback, it reports true and then opens the prize page in a web view.
 * Before that it records a page event and builds the page address from a session id and a dark or
 * light mode flag.
 */
package app.economy.ui

import android.content.Context
import analytics2.AppTracker
import app.utils.AppUtils
import session.SessionStore

class PrizePageLauncher(private val onResult: (Boolean) -> Unit,
    private val toolbar: AppTracker,
    private val context: Context): () -> Unit {
    override fun invoke() {
        onResult(true)
        launchPrizePage()
    }

    private fun launchPrizePage() {
        val pageId = context.getString(R.string.edp_link_launcher_prize_page_pageid)
        val source = AppUtils.version
        val channel = context.getString(R.string.edp_link_launcher_prize_page_channel)
        toolbar.markPageEvent(pageId, source, "", channel)

        val mode = if (AppUtils.enabled)
            "dark" else "light"

        // The session id comes from SessionStore.language first; the stored value under
        // sessionIdKey, with default "s", is read only when that is empty.
        var sessionId = SessionStore.language
        if (sessionId.isEmpty()) {
            sessionId = SessionStore.getValue(context, SessionStore.sessionIdKey, "s").toString()
        }

        // Strips a cookie-style prefix, so "sessionid=abc" becomes "abc"; if more '=' signs
        // follow, only the text up to the next one is kept.
        if (sessionId.startsWith("sessionid=")) {
            sessionId = sessionId.split("=")[1]
        }

        AppUtils.initialize(context)

        val url = "https://prizes.example/games-prizes-page/index.html?sessionid=$sessionId&mode=$mode&setTab=0"
        Navigator.navigateToWebViewByUrl(context, url)
    }
}
