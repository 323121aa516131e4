package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player's comment list. */
class StreamCommentsTest : StreamScreens() {
    @Test fun commentsShowTheServersList() {
        val activity = player("c101", watch().second.token!!)
        waitFor("the comments button") { "Comments" in texts(activity) }
        click(activity, "Comments")
        waitFor("the comment list") { "Comments (2)" in texts(activity) && "Rematch next week?" in texts(activity) }
    }
}
