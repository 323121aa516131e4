package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A like on the player, kept by the server. */
class StreamLikeTest : StreamScreens() {
    @Test fun likeIsKeptAndShown() {
        val token = watch().second.token!!
        val first = player("c102", token)
        waitFor("the like count") { "4" in texts(first) }
        click(first, "4")
        val likes = VideoPlayerActivity.getWatchLaterViewModel(first).likeState
        waitFor("the kept like") { (likes.value as? Result.Success)?.data?.checkLikeData?.liked == true }
        val again = player("c102", token)
        waitFor("the like on a new player") { "5" in texts(again) }
        assertEquals(true, (VideoPlayerActivity.getWatchLaterViewModel(again).likeState.value as Result.Success).data!!.checkLikeData.liked)
    }
}
