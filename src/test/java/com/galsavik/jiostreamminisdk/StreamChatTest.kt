package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A live stream's chat over the socket. */
class StreamChatTest : StreamScreens() {
    @Test fun chatMessageFromTheSocketShows() {
        val activity = player("c103", watch().second.token!!)
        waitFor("the live chat button") { "Live chat" in texts(activity) }
        click(activity, "Live chat")
        waitFor("the socket's message") { "Go team blue!" in texts(activity) }
    }
}
