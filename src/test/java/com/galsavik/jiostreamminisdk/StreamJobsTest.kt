package com.galsavik.jiostreamminisdk

import app.sdk.util.Result
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import com.galsavik.jiostreamminisdk.listing.ui.ListingActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import testing.click
import testing.composeRoots
import testing.nodes
import androidx.compose.ui.semantics.SemanticsActions
import testing.texts
import video.player.viewmodel.VideoPlayerViewModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The watch showcase and the player: a claim known or not, likes, comments, history and live chat. */
class StreamJobsTest : StreamScreens() {
    @Test fun showcaseListsTheRowsAndOpensAVideo() {
        val (home, model) = watch()
        val rows = (model.showcasePageFlow.value as Result.Success).data!!.showcasePageData
        // the first row's first two videos share their tags: the row's cards are keyed by their claim ids
        assertEquals(listOf(listOf("Sky Racers Finals", "Sky Racers Semifinal", "Puzzle Night Recap"), listOf("Weekend Cup Live"), listOf("Sky Racers Finals")),
            rows.map { row -> row.claimsResponse!!.map { it.title } })
        waitFor("the rows on screen") { "Sky Racers Semifinal" in home.texts() }
        home.click("Forest Image")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        assertEquals("c101", started.getBundleExtra("data")!!.getString("claimId"))
        assertTrue(started.getBundleExtra("data")!!.getString("token")!! in stream.tokens)
    }

    @Test fun showMoreListsTheRowsVideosAndOpensOne() {
        val home = watch().first
        waitFor("the rows on screen") { "Show more" in home.texts() }
        home.click("Show more")
        val listing = Robolectric.buildActivity(ListingActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened.add(it) }.get()
        waitFor("the row's videos") { "Sky Racers Semifinal" in listing.texts() }
        listing.click("Forest Image")
        assertEquals("c101", shadowOf(listing).nextStartedActivity.getBundleExtra("data")!!.getString("claimId"))
    }

    @Test fun playerOpensTheClaimAndReportsTheView() {
        val token = watch().second.token!!
        val views = stream.views["c101"] ?: 0
        val activity = player("c101", token)
        waitFor("the claim on screen") { "Sky Racers Finals" in activity.texts() }
        waitFor("the view and the history entry") { stream.views["c101"] == views + 1 && "c101" in stream.history[token].orEmpty() }
        // the stream never gets ready here (Robolectric decodes no video): leaving reports the view's end, as on-demand
        opened.removeAt(opened.lastIndex).pause().stop().destroy()
        waitFor("the view's end in the play logs") { synchronized(stream) { stream.playLogs.map(::JSONObject) }.any { it["videoId"] == "c101" && it["actionType"] == "VE" && it["videoType"] == "vod" } }
    }

    @Test fun unknownClaimShowsTheErrorState() {
        val token = watch().second.token!!
        val activity = player("c999", token)
        waitFor("the error state") { "Oops! Something went wrong.\nPlease try again later." in activity.texts() }
    }

    @Test fun likeIsKeptAndShown() {
        val token = watch().second.token!!
        val first = player("c102", token)
        waitFor("the like count") { "4" in first.texts() }
        first.click("4")
        val likes = VideoPlayerActivity.getWatchLaterViewModel(first).likeState
        waitFor("the kept like") { (likes.value as? Result.Success)?.data?.checkLikeData?.liked == true }
        val again = player("c102", token)
        waitFor("the like on a new player") { "5" in again.texts() }
        assertEquals(true, (VideoPlayerActivity.getWatchLaterViewModel(again).likeState.value as Result.Success).data!!.checkLikeData.liked)
    }

    @Test fun watchLaterIsKept() {
        val token = watch().second.token!!
        val activity = player("c101", token)
        waitFor("the watch later button") { "Add to watch later" in activity.texts() }
        activity.click("Add to watch later")
        waitFor("the claim in watch later") { "c101" in stream.watchLater[token].orEmpty() }
        val again = player("c101", token)
        waitFor("the button's state on a new player") { "Remove from watch later" in again.texts() }
    }

    @Test fun commentsShowTheServersListAndKeepALike() {
        val activity = player("c101", watch().second.token!!)
        waitFor("the comments button") { "Comments" in activity.texts() }
        activity.click("Comments")
        waitFor("the comment list") { "Comments (2)" in activity.texts() && "Rematch next week?" in activity.texts() }
        // newest first, the list's default order: the later comment on top, above the one with more replies
        assertEquals("Rematch next week?", activity.texts().first { it == "Rematch next week?" || it == "That last corner!" })
        val nodes = activity.nodes()
        nodes[nodes.indexOfFirst { "Rematch next week?" in it.texts() } + 1].config[SemanticsActions.OnClick].action!!()
        waitFor("the comment's new like count") { "2" in activity.texts() }
        assertEquals(2, stream.comments["c101"]!!.single { it.getString("comment_id") == "m2" }.getInt("likes"))
        // the comment box only reports its tap: the player has no way to post a comment (its comment() does nothing)
        activity.click("Say Something…")
        waitFor("the comment box's tap reported") { synchronized(server.calls) { server.calls.any { "w_vpcm_pcmt" in it.body } } }
    }

    @Test fun historyListsWatchedVideos() {
        val token = watch().second.token!!
        player("c101", token)
        waitFor("the first video in the history") { "c101" in stream.history[token].orEmpty() }
        val activity = player("c102", token)
        waitFor("the tabs") { "Continue Watching" in activity.texts() }
        activity.click("Continue Watching")
        val watched = VideoPlayerActivity.getChatViewModel(activity).uiState
        waitFor("the watched videos") { watched.value.continueWatchingClaimsData.additionalContent != null }
        assertTrue(watched.value.continueWatchingClaimsData.additionalContent!!.any { it.claimId == "c101" })
    }

    @Test fun aRowThatLandsWhileTrendingsClaimsAreLookedUpIsKept() {
        val token = watch().second.token!!
        // the trending row's claims lookup comes first and is answered only after the channel row's (both name all four claims)
        val lookups = AtomicInteger()
        val channelAnswered = CountDownLatch(1)
        holdBack = {
            if (it.path == "/claims" && "c102" in it.body) when (lookups.incrementAndGet()) {
                1 -> { channelAnswered.await(5, TimeUnit.SECONDS); Thread.sleep(300) }
                2 -> channelAnswered.countDown()
            }
        }
        // the player's rows as its tabs load them (a loader on screen keeps Robolectric's frames running, so no screen here)
        val rows = VideoPlayerViewModel().apply { currentClaimId = token }
        rows.loadTrendingUriList()
        waitFor("the trending row's claims lookup") { lookups.get() == 1 }
        rows.loadMoreFromChannelUriList("ch1")
        waitFor("the trending row, after the channel's") { rows.uiState.value.trendingVideoClaimsData.additionalContent != null }
        assertEquals(2, lookups.get())
        assertTrue("the channel row is lost", rows.uiState.value.moreFromChannelVideoClaimsData.additionalContent.orEmpty().any { it.claimId == "c104" })
    }

    @Config(qualifiers = "w411dp-h891dp")
    @Test fun aVideoReportedFromThePlayersSheetReachesTheServer() {
        val activity = player("c101", watch().second.token!!)
        waitFor("the report button") { "Report" in activity.texts() }
        activity.click("Report")
        val window = { ShadowDialog.getLatestDialog()?.window?.decorView }
        waitFor("the player's report sheet") { "Video" in window()?.texts().orEmpty() }
        window()!!.click("Video")
        waitFor("the report dialog") { "Report Video" in window()?.texts().orEmpty() }
        window()!!.click("Spam Or Misleading")
        window()!!.click("Report")
        waitFor("the report kept") { synchronized(stream) { stream.reports.map(::JSONObject) }.any { it["blocked_item"] == "c101" && it["details"] == "video" } }
    }

    @Config(qualifiers = "w411dp-h1600dp")
    @Test fun liveChatShowsThePinnedMessageThenTheSocketsMessages() {
        val activity = player("c103", watch().second.token!!)
        waitFor("the live chat button") { "Live chat" in activity.texts() }
        activity.click("Live chat")
        waitFor("the pinned message and the chat so far") {
            "cupmod: Welcome to the weekend cup!" in activity.texts() && "Go team blue!" in activity.texts()
        }
        // a finger's tap on the pinned text, on the author's name (a semantics click would go to the card around it),
        // shows it whole
        assertTrue("..." in activity.texts())
        val pinned = { node: SemanticsNode -> "cupmod: Welcome to the weekend cup!" in node.texts() }
        val root = activity.window.decorView.composeRoots().first { it.semanticsOwner.getAllSemanticsNodes(false).any(pinned) }
        val at = root.semanticsOwner.getAllSemanticsNodes(false).first(pinned).boundsInRoot.let { Offset(it.left + 2, it.center.y) }
        for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP))
            root.view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, at.x, at.y, 0))
        waitFor("the whole pinned message") { "..." !in activity.texts() }
        stream.say("ls103", JSONObject().put("sender", "viewer").put("message", "What a save!"))
        waitFor("the socket's message") { "What a save!" in activity.texts() }
    }
}
