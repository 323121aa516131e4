package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player's continue-watching row. */
class StreamHistoryTest : StreamScreens() {
    @Test fun historyListsWatchedVideos() {
        val token = watch().second.token!!
        player("c101", token)
        waitFor("the first video in the history") { "c101" in stream.history[token].orEmpty() }
        val activity = player("c102", token)
        waitFor("the tabs") { "Continue Watching" in texts(activity) }
        click(activity, "Continue Watching")
        val watched = VideoPlayerActivity.getChatViewModel(activity).uiState
        waitFor("the watched videos") { watched.value.continueWatchingClaimsData.additionalContent != null }
        assertTrue(watched.value.continueWatchingClaimsData.additionalContent!!.any { it.claimId == "c101" })
    }
}
