package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The watch showcase and the player of a claim, known or not. */
class StreamJobsTest : StreamScreens() {
    @Test fun showcaseListsTheRowsAndOpensAVideo() {
        val (home, model) = watch()
        val rows = (model.showcasePageFlow.value as Result.Success).data!!.showcasePageData
        assertEquals(listOf(listOf("Sky Racers Finals", "Puzzle Night Recap"), listOf("Weekend Cup Live"), listOf("Sky Racers Finals")),
            rows.map { row -> row.claimsResponse!!.map { it.title } })
        waitFor("the rows on screen") { "Puzzle Night Recap" in texts(home) }
        click(home, "Forest Image")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        assertEquals("c101", started.getBundleExtra("data")!!.getString("claimId"))
        assertTrue(started.getBundleExtra("data")!!.getString("token")!! in stream.tokens)
    }

    @Test fun playerOpensTheClaimAndReportsTheView() {
        val token = watch().second.token!!
        val views = stream.views["c101"] ?: 0
        val activity = player("c101", token)
        waitFor("the claim on screen") { "Sky Racers Finals" in texts(activity) }
        waitFor("the view and the history entry") { stream.views["c101"] == views + 1 && "c101" in stream.history[token].orEmpty() }
    }

    @Test fun unknownClaimShowsTheErrorState() {
        val token = watch().second.token!!
        val activity = player("c999", token)
        waitFor("the error state") { "Oops! Something went wrong.\nPlease try again later." in texts(activity) }
    }
}
