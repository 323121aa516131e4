package com.galsavik.jiogamessdk.activity.arena

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.IdRes
import app.ui.ArenaHomeFragment
import app.ui.ArenaTournamentSheet
import app.ui.BetAmountSheet
import app.ui.EsportsFragment
import app.ui.GameArenaBridge
import app.ui.InviteLinkDialog
import app.ui.JoinTournamentBottomSheet
import app.ui.ItemListAdapter2
import app.ui.PostScoreDialog
import app.ui.R
import app.ui.ScoreFragment
import app.ui.TournamentAdapter2
import app.ui.TournamentFragment
import app.ui.TournamentFragment2
import app.ui.TournamentListAdapter
import app.ui.TournamentViewHolder4
import app.ui.TournamentsItem
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import app.util.Navigator
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import com.galsavik.jiogamessdk.activity.esports.HomeESP
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ArenaRoutes
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames
import java.time.Duration

/**
 * The arena jobs on the esports stand-in, after the games sign-in; the arena sign-in (jg/validate) trades
 * the session cookie for the arena token the screens send.
 */
@RunWith(RobolectricTestRunner::class)
class ArenaJobsTest {
    /** One backend and one games sign-in for the class: the SDK keeps its session for the app's process. */
    companion object {
        private val games = GamesRoutes()
        private val arena = ArenaRoutes(games)
        private val server = StandInServer(listOf(arena, games)) // the arena answers the gateway's prize breakup
        private var signedIn = false

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    @Before fun start() {
        FakeAndroidKeyStore.install()
        if (!signedIn) { server.start(); startGames(server); signedIn = true }
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit // the screens the sign-in opened
    }

    @Test fun arenaHomeListsTheServersTournaments() {
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        idleUntil("the arena home", server) { fragment.homeSections.isNotEmpty() }
        assertEquals(listOf("Live Tournaments", "Finished", "Featured"), fragment.homeSections.map { it.name })
        val live = fragment.homeSections[0].arenaItems
        assertEquals(listOf("Ludo Rush Weekly", "Carrom Clash Cup", "Word Hunt Open"), live.map { it.title })
        assertEquals(listOf(501, 502, 504), live.map { it.id })
        assertEquals(500, live[0].crowns)
        // the laid-out screen: the live tournaments' cards (their prizes and countdowns), the finished and featured rows,
        // and no loading or error view beside them
        val rows = fragment.binding.recyclerViewArenaHome
        idleUntil("the arena home's rows", server) { rows.adapter?.itemCount == 3 }
        val screen = laidOut(home)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("500", "50", "150", "Finished", "See all", "Featured")))
        assertTrue(screen.texts.none { it == "Retry" || it == "00h : 00m : 00s" })
        // the Featured row (a C3 slider) shows its title and icons, not the pager or card of the other section kinds
        val featured = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(listOf(true, false, false), listOf(R.id.arenaRecycler, R.id.itemsList, R.id.cardView).map { featured.findViewById<View>(it).isShown })
        // a live card's tap joins the tournament (or plays it when joined) and opens its game
        val cards = ArrayList<View>().also { rows.findViewsWithText(it, "Ludo Rush", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        cards.single { it.hasOnClickListeners() }.performClick()
        assertEquals("501", opened(home).getStringExtra("tournamentID"))
    }

    /** The receivers: a game opened (GPArena's broadcast) reloads the arena home when it shows again; the balance a
     *  sign-in reads (its broadcast) shows on the arena home and my tournaments. */
    @Test fun theArenaReceiversRefreshTheirScreens() {
        val arenaHome = Robolectric.buildActivity(HomeArena::class.java).setup()
        val fragment = arenaHome.get().supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        val rows = fragment.binding.recyclerViewArenaHome
        idleUntil("the arena home", server) { rows.adapter != null }
        val shown = rows.adapter
        val loads = { synchronized(server.calls) { server.calls.count { it.path.endsWith("/v2/showcase") } } }
        val before = loads()
        // the tournament sheet open over the home reloads its tournaments too
        Navigator.showBottomSheetTournamentList(arenaHome.get(), fragment.homeSections[0].arenaItems[0])
        val sheet = { arenaHome.get().supportFragmentManager.fragments.filterIsInstance<ArenaTournamentSheet>().singleOrNull() }
        idleUntil("the tournament sheet", server) { sheet()?.binding?.infoLayout?.childCount == 1 }
        val sheetLoads = { synchronized(server.calls) { server.calls.count { "\"type\":\"LIVE\"" in it.body } } }
        val sheetBefore = sheetLoads()
        arenaHome.pause().stop()
        Robolectric.buildActivity(GPArena::class.java, Intent().putExtra("tournamentID", "501").putExtra("gameName", "Ludo Rush")
            .putExtra("gamePlayUrl", "${server.url}cdn.orbitplay.example/games/ludo-rush/")).create()
        idleUntil("the game's broadcast") { fragment.needsRefresh && sheet()!!.startPending }
        arenaHome.restart().resume()
        idleUntil("the reloaded arena home", server) { rows.adapter !== shown && sheetLoads() == sheetBefore + 1 }
        assertEquals(listOf(before + 1, 3), listOf(loads(), rows.adapter!!.itemCount))

        // each economy receiver refreshes once, on the first broadcast after its screen opened
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val mine = Robolectric.buildActivity(MyTournament::class.java).setup().get()
        val balance = games.balances.getValue("Crowns")
        games.balances["Crowns"] = balance + 5
        startGames(server) // the sign-in reads the balance and sends its broadcast
        idleUntil("the new balance", server) { mine.coinsView?.text == "${balance + 5}" }
        games.balances["Crowns"] = balance
        assertEquals("${balance + 5}", home.coinsText?.text?.toString())
    }

    /** A stale arena token is refused (401); the home drops it and signs in to the arena again, which a lapsed games
     *  session can't: the home shows its failed state. */
    @Test fun screensAreRefusedWithoutTheArenaToken() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MiniAppManager.putDataToSP(app, MiniAppManager.arenaTokenKey, "arena-stale", PrefType.STRING)
        val sessions = games.sessions.toMap()
        games.sessions.clear()
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        idleUntil("the failed arena home", server) { fragment.binding.failedLayout.visibility == View.VISIBLE }
        assertTrue(fragment.homeSections.isEmpty())
        games.sessions.putAll(sessions)
        assertEquals("", MiniAppManager.getDataFromSP(app, MiniAppManager.arenaTokenKey, PrefType.STRING))
        val arenaCalls = synchronized(server.calls) { server.calls.filter { it.host.endsWith("esports.orbitplay.example") }.takeLast(2) }
        assertEquals(listOf("v2/showcase", "jg/validate"), arenaCalls.map { it.path.substringAfter('/').substringAfter('/') })
    }

    @Test fun theTournamentsViewAllListsTheCategorysTournaments() {
        val allScreen = Robolectric.buildActivity(ViewAllT::class.java, Intent().putExtra("categoryId", "11")).setup()
        val all = allScreen.get()
        idleUntil("the category's tournaments", server) { all.binding.recyclerView.adapter != null }
        assertEquals("Live Tournaments", all.title)
        assertEquals(listOf("Ludo Rush Weekly", "Carrom Clash Cup", "Word Hunt Open"), all.categoryItems!!.map { (it as TournamentsItem).title })
        val screen = laidOut(all)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("Ludo Rush Weekly", "Carrom Clash Cup", "Word Hunt Open")))
        // closed, it gives back its two receivers (the balance's and the game's)
        val open = receivers()
        allScreen.pause().stop().destroy()
        assertEquals(listOf("AccountEconomyReceiver2", "GamePlayReceiver"), (open - receivers().toSet()).map { it.javaClass.simpleName })
    }

    /** The broadcast receivers registered now. */
    private fun receivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.map { it.broadcastReceiver }

    /** Opens the arena home and, from its live tournament [id], the sheet of that game's live tournaments. */
    private fun openSheet(id: Int): Pair<HomeArena, ArenaTournamentSheet> {
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        idleUntil("the arena home", server) { fragment.homeSections.isNotEmpty() }
        Navigator.showBottomSheetTournamentList(home, fragment.homeSections[0].arenaItems.single { it.id == id })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ArenaTournamentSheet>().singleOrNull() }
        idleUntil("the tournament sheet", server) { (sheet()?.binding?.infoLayout?.childCount ?: 0) > 0 }
        return home to sheet()!!
    }

    /** Clicks row [row] of the sheet [openSheet] opens for [id]. */
    private fun joinFromSheet(id: Int, row: Int = 0): HomeArena = openSheet(id).let { (home, sheet) ->
        sheet.binding.infoLayout.getChildAt(row).findViewById<View>(R.id.progress_layout)!!.performClick()
        home
    }

    /** The game screen the join opened. */
    private fun opened(home: HomeArena): Intent {
        idleUntil("the joined game", server) { shadowOf(home).peekNextStartedActivity() != null }
        return shadowOf(home).nextStartedActivity.also { assertEquals(GPArena::class.java.name, it.component?.className) }
    }

    @Test fun joiningATournamentIsKeptAndShowsInMyTournaments() {
        val play = opened(joinFromSheet(501))
        assertEquals("501", play.getStringExtra("tournamentID"))
        assertTrue(play.getStringExtra("gamePlayUrl")!!.endsWith("/games/ludo-rush/"))
        assertEquals("Ludo Rush", play.getStringExtra("gameName"))

        val mineScreen = Robolectric.buildActivity(MyTournament::class.java).setup()
        val mine = mineScreen.get()
        val ongoing = { mine.supportFragmentManager.fragments.filterIsInstance<TournamentFragment>().singleOrNull() }
        val listed = { (ongoing()?.binding?.list?.adapter as ItemListAdapter2?)?.items?.map { it.title }.orEmpty() }
        idleUntil("my tournaments", server) { "Ludo Rush Weekly" in listed() }
        assertEquals("${listed().size} Events", ongoing()!!.binding.messageText.text.toString())
        val screen = laidOut(mine)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("${listed().size} Events", "Ludo Rush Weekly")))
        // closed before any balance broadcast, it gives its receiver back
        val open = receivers()
        mineScreen.pause().stop().destroy()
        assertEquals(listOf("EconomyEventReceiver"), (open - receivers().toSet()).map { it.javaClass.simpleName })
    }

    /** A paid tournament (Carrom Clash's second and third rows: 50 and 500 Crowns): the warning sheet shows the fee;
     *  PLAY NOW joins, the server takes the fee and the balance shown drops by it; a fee past the balance is refused. */
    @Test fun aPaidJoinGoesThroughTheWarningSheetAndTakesTheFee() {
        val (home, sheet) = openSheet(502)
        val rows = laidOut(sheet.dialog!!.window!!.decorView)
        assertEquals(listOf<String>(), rows.problems)
        // each row: the Crowns to win, the first prize, the countdown, the fee
        assertTrue(rows.texts.containsAll(listOf("Free", "JOIN", "50", "400", "500", "5000")) && "00h : 00m : 00s" !in rows.texts)
        assertTrue("0" !in rows.texts)
        // the header shows the tournament's picture
        idleUntil("the header image") { sheet.binding.imageView.drawable is android.graphics.drawable.BitmapDrawable }
        val warning = { home.supportFragmentManager.fragments.filterIsInstance<JoinTournamentBottomSheet>().lastOrNull() }
        val (held, shown) = games.balances.getValue("Crowns") to MiniAppManager.utils.getStatusCode()
        sheet.binding.infoLayout.getChildAt(1).findViewById<View>(R.id.progress_layout)!!.performClick()
        idleUntil("the warning sheet") { warning()?.crownCost == 50 }
        assertEquals(listOf("PLAY NOW", "You are about to pay 50 crowns to unlock the fun"), laidOut(warning()!!.dialog!!.window!!.decorView).texts)
        warning()!!.binding.actionButton.performClick()
        assertEquals("508", opened(home).getStringExtra("tournamentID"))
        assertEquals(listOf(held - 50, shown - 50), listOf(games.balances.getValue("Crowns"), MiniAppManager.utils.getStatusCode()))
        assertTrue(arena.joins[508]!!.isNotEmpty())

        sheet.binding.infoLayout.getChildAt(2).findViewById<View>(R.id.progress_layout)!!.performClick()
        idleUntil("the warning sheet") { warning()?.crownCost == 500 }
        assertEquals(listOf("EARN CROWNS", "Uhh! You don’t have enough crowns to play!"), laidOut(warning()!!.dialog!!.window!!.decorView).texts)
        assertTrue(arena.joins[509].isNullOrEmpty())
    }

    @Test fun aFinishedTournamentTheUserJoinedShowsInCompleted() {
        val mine = Robolectric.buildActivity(MyTournament::class.java, Intent().putExtra("index", 1)).setup().get()
        val done = { mine.supportFragmentManager.fragments.filterIsInstance<TournamentFragment2>().singleOrNull() }
        idleUntil("my completed tournaments", server) { done()?.binding?.list?.adapter != null }
        assertEquals(listOf("Carrom Night Finals"), (done()!!.binding.list.adapter as TournamentAdapter2).items!!.map { it!!.title })
        val screen = laidOut(mine)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("1 Events", "Carrom Night Finals")))
    }

    @Test fun aJoinTheServerRefusesShowsTheFailureAndOpensNothing() {
        val home = joinFromSheet(502)
        // the code shows its own text, not the server's message ("This tournament is full.")
        idleUntil("the refusal", server) { ShadowToast.showedToast("Tournament couldn't be joined. Please try later.") }
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(synchronized(server.calls) { server.calls.any { it.path.endsWith("/arena/tournament/join/502") } })
        assertTrue(arena.joins[502].isNullOrEmpty())
    }

    /** The game posts its score through its page's DroidHandler; the score dialog posts it and shows the leaderboard. */
    @Test fun aPostedScoreAppearsOnTheTournamentLeaderboardInOrder() {
        val game = Robolectric.buildActivity(GPArena::class.java, opened(joinFromSheet(504))).setup().get()
        (shadowOf(game.webView).getJavascriptInterface("DroidHandler") as GameArenaBridge).postScore("120")
        val dialog = { game.supportFragmentManager.findFragmentByTag("leaderBoard") as PostScoreDialog? }
        idleUntil("the leaderboard", server) { dialog()?.leaderboardItems != null }
        val rows = dialog()!!.leaderboardItems!!.map { Triple(it!!.rank, it.player, it.score) }
        assertEquals(listOf(Triple(1, "RiyaR", "340"), Triple(2, "AshaPlays", "120"), Triple(3, "Kabir07", "90")), rows)
        val screen = laidOut(dialog()!!.dialog!!.window!!.decorView)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("Word Hunt", "RiyaR", "AshaPlays", "Kabir07", "Done")))
    }

    /** The esports home lists the server's series, each with its game's display name from the games list. */
    @Test fun theEsportsListShows() {
        val home = Robolectric.buildActivity(HomeESP::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<EsportsFragment>().single()
        val list = { fragment.view?.findViewById<RecyclerView>(IdRes.homeTabsContentList)?.adapter as TournamentListAdapter? }
        idleUntil("the esports list", server) { list() != null }
        assertEquals(listOf("Battle Royale Masters" to "Battlegrounds Mobile", "Fire Squad League" to "Free Fire MAX"),
            list()!!.items.map { it.title to it.showGameName })
        val screen = laidOut(home)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("Battle Royale Masters", "10 Winners", "Fire Squad League", "5 Winners")))
    }

    /** The leaderboard screen reads the same leaderboard route bare: the players by best score, highest first. */
    @Test fun theTournamentLeaderboardScreenListsThePlayersInOrder() {
        val board = Robolectric.buildActivity(LeaderBoardA::class.java, Intent().putExtra("tournamentId", "501")).setup().get()
        idleUntil("the leaderboard screen", server) { board.entries != null }
        assertEquals(listOf(1 to "RiyaR", 2 to "Kabir07"), board.entries!!.map { it!!.rank to it.player })
        val screen = laidOut(board)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("RiyaR", "340", "Kabir07", "90")))
    }

    /** The stories of a game's live tournaments, each page filled from the server's list and details. Robolectric runs
     *  the animations at once: the stories play through and the viewer is back at the first. */
    @Test fun aTournamentStoryShowsTheGamesLiveTournaments() {
        val intent = Intent().putExtra("gameName", "Bubble Pop").putExtra("tournamentID", 507)
        val opened = Robolectric.buildActivity(TournamentStory::class.java, intent).setup()
        val story = opened.get()
        val page = { (story.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as TournamentViewHolder4? }
        idleUntil("the story page", server) { page()?.title?.text?.isNotEmpty() == true }
        assertEquals(listOf(2, 0, true), listOf(story.storyCount, story.currentStory, story.binding.storiesProgressView.isFinished()))
        assertEquals(listOf("Bubble Pop Daily", "5", "150"), with(page()!!) { listOf(title, playersText, prizeText).map { it.text.toString() } })
        assertEquals(1, page()!!.leaderList.adapter!!.itemCount)
        assertEquals(listOf<String>(), laidOut(story).problems)
        // Join Now joins the free tournament and opens its game at the tournament's url
        val game = { idleUntil("the story's game", server) { shadowOf(story).peekNextStartedActivity() != null }; shadowOf(story).nextStartedActivity }
        page()!!.joinButton.performClick()
        assertTrue(game().getStringExtra("gamePlayUrl")!!.endsWith("/games/bubble-pop/") && arena.joins[506]!!.isNotEmpty())
        // a game played from the story (its start broadcasts the play) reloads the stories when the story shows again
        val loads = { synchronized(server.calls) { server.calls.count { "\"type\":\"LIVE\"" in it.body } } }
        val before = loads()
        opened.pause().stop()
        Robolectric.buildActivity(GPArena::class.java, Intent().putExtra("tournamentID", "507").putExtra("gameName", "Bubble Pop")
            .putExtra("gamePlayUrl", "${server.url}cdn.orbitplay.example/games/bubble-pop/")).create()
        idleUntil("the game's broadcast") { story.reloadStories }
        opened.start()
        idleUntil("the reloaded stories", server) { loads() == before + 1 }
        // joined now: Play Now opens the game at its url under the game's name
        idleUntil("the joined story", server) { page()?.joinButton?.text == "Play Now" }
        page()!!.joinButton.performClick()
        val play = game()
        assertEquals(listOf("506", "Bubble Pop"), listOf(play.getStringExtra("tournamentID"), play.getStringExtra("gameName")))
        assertTrue(play.getStringExtra("gamePlayUrl")!!.endsWith("/games/bubble-pop/"))
    }

    /** A score for a tournament the player never joined: the server's "fail" message shows and the game closes. */
    @Test fun aScoreTheServerRefusesShowsItsMessage() {
        val intent = Intent().putExtra("tournamentID", "503").putExtra("gameName", "Bubble Pop").putExtra("gameIcon", "")
            .putExtra("gamePlayUrl", "${server.url}cdn.orbitplay.example/games/bubble-pop/")
        val game = Robolectric.buildActivity(GPArena::class.java, intent).setup().get()
        (shadowOf(game.webView).getJavascriptInterface("DroidHandler") as GameArenaBridge).postScore("50")
        idleUntil("the refusal", server) { ShadowToast.showedToast("Join the tournament to post a score.") }
        assertTrue(game.isFinishing)
        assertTrue(arena.scores[503]!!.keys == setOf("RiyaR"))
    }

    /** A challenge game's score: the challenge sheet shows it with the player's rank among the task's best scores. */
    @Test fun playingATournamentSendsTheArenaGamePlayMark() {
        val game = Robolectric.buildActivity(GPArena::class.java, Intent().putExtra("tournamentID", "501").putExtra("gameName", "Ludo Rush")
            .putExtra("gamePlayUrl", "${server.url}cdn.orbitplay.example/games/ludo-rush/")).setup().get()
        val message = "You earned 5 Crowns for playing an arena tournament!"
        val shown = { ArrayList<View>().also { game.window.decorView.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        idleUntil("the mark's message", server) { shown() }
        assertTrue(synchronized(games) { "pac" in games.rewarded })
    }

    @Test fun aPostedChallengeScoreShowsItsRankOnTheTask() {
        val intent = Intent().putExtra("tournamentID", "71").putExtra("isChallengeMode", true).putExtra("challengeId", "71")
            .putExtra("slotId", "3").putExtra("taskId", "9").putExtra("target", "100").putExtra("challengeType", "Crowns")
            .putExtra("gameName", "Bubble Pop").putExtra("gamePlayUrl", "${server.url}cdn.orbitplay.example/games/bubble-pop/")
        val game = Robolectric.buildActivity(GPArena::class.java, intent).setup().get()
        (shadowOf(game.webView).getJavascriptInterface("DroidHandler") as GameArenaBridge).postScore("120")
        val sheet = { game.supportFragmentManager.findFragmentByTag("challengeScore") as ScoreFragment? }
        idleUntil("the challenge score", server) { sheet()?.binding?.rankText?.text?.isNotEmpty() == true }
        assertEquals(listOf("2", "120"), listOf(sheet()!!.binding.rankText.text.toString(), sheet()!!.binding.scoreText.text.toString()))
        assertEquals(mapOf("RiyaR" to 150, "Kabir07" to 40, "AshaPlays" to 120), arena.challengeScores["71"]!![9])
    }

    /** Taps row [position] of a hosting choice list as the user does. */
    private fun tap(list: RecyclerView, position: Int) {
        val adapter = list.adapter!!
        val row = list.findViewHolderForAdapterPosition(position)
            ?: adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row.itemView)!!.performClick()
    }

    @Test fun hostingATournamentCreatesItAndShowsItsDetailsAndInviteLink() {
        val ugt = Robolectric.buildActivity(UGT::class.java).setup().get()
        idleUntil("the hosting template", server) { ugt.binding.joiningFeeList.adapter != null }
        tap(ugt.binding.durationList, 0)
        tap(ugt.binding.maxPlayersList, 0)
        // a paid entry's prize breakup sheet: the prize pool and each winning rank's prize the server computes for the
        // players on its bar (10 players of 10 Crowns, 3 winners), again for 5 players; closed, it hands both back
        tap(ugt.binding.joiningFeeList, 1)
        idleUntil("the first breakup", server) { ugt.invitedPlayers != null } // as a person sees it before the next tap
        tap(ugt.binding.winnersList, 1)
        idleUntil("the prize breakup", server) { ugt.invitedPlayers?.size == 3 }
        ugt.binding.publishButton.performClick()
        val sheet = { ugt.supportFragmentManager.fragments.filterIsInstance<BetAmountSheet>().singleOrNull() }
        idleUntil("the prize breakup sheet") { sheet()?.dialog?.isShowing == true }
        val breakup = { laidOut(sheet()!!.dialog!!.window!!.decorView) }
        assertEquals(listOf("Players", "10", "Prize pool", "100", "Rank", "Prize", "#1", "33", "#2", "33", "#3", "33"), breakup().texts.drop(1))
        assertEquals(listOf<String>(), breakup().problems)
        sheet()!!.binding.bar.progress = 5
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idleUntil("the breakup for 5 players", server) { "16" in breakup().texts }
        assertEquals(listOf("Players", "5", "Prize pool", "50", "Rank", "Prize", "#1", "16", "#2", "16", "#3", "16"), breakup().texts.drop(1))
        sheet()!!.dismiss()
        idleUntil("the sheet's choice") { ugt.teamSize == 5 }
        assertEquals("50", ugt.binding.selectedValueText.text.toString())
        tap(ugt.binding.joiningFeeList, 0) // free entry
        assertTrue("CREATE WITH 10" in laidOut(ugt).texts)
        val held = games.balances.getValue("Crowns")
        ugt.binding.createButton.performClick()
        idleUntil("the hosted tournament", server) { shadowOf(ugt).peekNextStartedActivity() != null }
        assertEquals(held - 10, games.balances.getValue("Crowns")) // the hosting fee
        val opened = shadowOf(ugt).nextStartedActivity
        val code = opened.getStringExtra("tournamentCode")!!
        val hosted = arena.tournaments.values.single { it.optString("tournament_code") == code }
        assertEquals(listOf("Ludo Rush with friends", "AshaPlays", 10),
            listOf(hosted.getString("title"), hosted.getString("created_by"), hosted.getJSONObject("prize_distribution_templates").getInt("max_participants")))

        val details = Robolectric.buildActivity(UGTDetails::class.java, opened).setup().get()
        val invite = details.supportFragmentManager.findFragmentByTag("shareUGT") as InviteLinkDialog
        assertEquals(code, invite.binding.textViewCode.text.toString())
        assertTrue(invite.binding.textViewLink.text.endsWith("aId=6400&link=$code"))
        idleUntil("the tournament details", server) { details.detailsHelper != null }
        assertEquals(listOf(hosted.getInt("id").toString(), "Ludo Rush"), listOf(details.tournamentCode, details.shareText))
        // the one-hour tournament counts down from its end, from the server's time (the synced clock seeded this run)
        idleUntil("the countdown") { laidOut(details).texts.any { Regex("(00h: 5\\d|01h: 0\\d)m : \\d\\ds").matches(it) } }
        assertEquals(listOf<String>(), laidOut(details).problems)
        // a free hosted tournament joins at once and opens its game
        details.binding.actionButton.performClick()
        idleUntil("the joined game", server) { shadowOf(details).peekNextStartedActivity() != null }
        assertEquals(GPArena::class.java.name, shadowOf(details).nextStartedActivity.component?.className)
        assertTrue(arena.joins[hosted.getInt("id")]!!.isNotEmpty())
    }
}
