package com.galsavik.jiogamessdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.StringIds
import app.ui.GameViewHolder7
import app.util.MiniAppManager
import app.util.Navigator
import com.galsavik.appEconomySP.activities.CrownsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.EconomyRoutes
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.LaidOut
import testing.idleUntil
import testing.laidOut
import testing.startGames
import java.time.Duration

/** The games catalogue screens, from the games home the start opens, on the stand-in gateway (and the economy stand-in the crowns open on). */
@RunWith(RobolectricTestRunner::class)
class GamesCatalogueTest {
    private val games = GamesRoutes()
    private lateinit var server: StandInServer
    private lateinit var home: JioGamesHome

    /** The screen of [type] that was asked for last (the home may open others meanwhile), set up. */
    private fun <T : Activity> opened(type: Class<T>): ActivityController<T> {
        val intents = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        return Robolectric.buildActivity(type, intents.last { it.component?.className == type.name }).setup()
    }

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(EconomyRoutes(games), games)).start()
        // the SDK keeps its token and session for the process: each test signs in at its own gateway as a fresh app does
        with(MiniAppManager.utils) { putDataToSP(RuntimeEnvironment.getApplication(), jtwbKey, "", MiniAppManager.PrefType.STRING); lastPlayedGame = "" }
        val main = startGames(server)
        home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @After fun stop() = server.stop()

    /** The home laid out once the first tab's rails are in. */
    private fun railsShown(): LaidOut {
        idleUntil("the first tab's rails", server) { "Quick picks" in laidOut(home).texts }
        return laidOut(home)
    }

    /** [list]'s row at [position] once laid out, as a screen shows it. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 4000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The views of [id] under [root], in the order a person reads them. */
    private fun views(root: View, id: Int): List<View> = listOf(root).filter { it.id == id } +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /** Taps the [index]th view of [id] on the laid-out [screen]; returns the screen it asked for. */
    private fun tap(screen: Activity, id: Int, index: Int = 0): Intent {
        laidOut(screen)
        views(screen.window.decorView, id)[index].performClick()
        idleUntil("the screen a tap asks for", server) { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    @Test fun theHomeShowsTheServersRailsAndItsControlsOpenWhatTheyName() {
        val shown = railsShown()
        assertEquals(listOf<String>(), shown.problems)
        assertTrue(shown.texts.containsAll(listOf("AshaPlays", "Popular now", "Cloud games", "Quick picks")))
        val cards = views(home.window.decorView, app.ads.R.id.img_three_1).map { it.contentDescription.toString() }
        assertEquals(listOf("Play Ludo Rush", "Play Fruit Slice", "Play Sky Racers", "Play Temple Dash", "Play Bike Stunts"), cards)
        while (shadowOf(home).nextStartedActivity != null) Unit
        assertEquals("101", tap(home, app.ads.R.id.img_three_1).getStringExtra("gameId"))
        assertEquals(Profile::class.java.name, tap(home, app.ads.R.id.layoutProfile).component?.className)
        assertEquals(CrownsActivity::class.java.name, tap(home, app.ads.R.id.cardViewCrowns).component?.className)
        assertTrue(tap(home, app.ads.R.id.cardViewRewards).getStringExtra("url")!!.contains("games-prizes-page"))
    }

    /** Types [text] into the search box and lets the one-second wait pass; returns the screen once answered. */
    private fun search(text: String): JGSrch {
        home.findViewById<View>(IdRes.imageThree).performClick()
        val search = opened(JGSrch::class.java).get()
        val answers = server.calls.size
        search.getBinding().searchInput.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil("the search's answer", server) { search.getBinding().searchProgress.visibility == View.INVISIBLE && server.calls.size > answers }
        return search
    }

    @Test fun aSearchFindsAGameByNameAndAnEmptyOneShowsTheEmptyState() {
        val page = search("sudoku")
        val found = page.getBinding()
        // the result row and the recommended games' full cards (name, description, age rating, players), no stray "null"
        val shown = testing.laidOut(page)
        assertEquals(listOf<String>(), shown.problems)
        org.junit.Assert.assertTrue(shown.texts.toString(), shown.texts.containsAll(listOf("Sudoku Daily", "Bubble Pop: a puzzle game.",
            "U/A 12+", "Multiplayer", "Singleplayer")) && "null" !in shown.texts)
        assertEquals(View.VISIBLE, found.resultsView.visibility)
        assertEquals(1, found.resultsList.adapter?.itemCount)
        assertEquals("Sudoku Daily", (row(found.resultsList, 0) as GameViewHolder7).titleText.text.toString())

        val none = search("chess").getBinding()
        assertEquals(View.VISIBLE, none.noResultsView.visibility)
        assertEquals(View.GONE, none.resultsView.visibility)

        val searches = server.calls.count { it.path == "/api/v1/games/gameMaster/" }
        none.searchInput.setText("ch")   // under three letters: a hint, no search
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Search keyword should contain minimum 3 characters", ShadowToast.getTextOfLatestToast())
        assertEquals(searches, server.calls.count { it.path == "/api/v1/games/gameMaster/" })
    }

    @Test fun aViewAllListsACategory() {
        railsShown()
        val viewAll = Robolectric.buildActivity(ViewAllCategory::class.java, tap(home, IdRes.seeAllButton)).setup().get()
        val names = listOf("Ludo Rush", "Carrom Clash", "Bubble Pop", "Fruit Slice", "Word Hunt", "Cricket Blitz")
        idleUntil("the category's games", server) { laidOut(viewAll).texts.containsAll(names) }
        val shown = laidOut(viewAll)
        assertEquals("Popular now", shown.texts.first())
        assertEquals(names, shown.texts.takeLast(6))
        assertEquals(listOf<String>(), shown.problems)
        assertEquals("102", tap(viewAll, IdRes.imageViewRectGame, 1).getStringExtra("gameId"))   // Carrom Clash's card
    }

    @Test fun aSliderViewAllListsTheSlidersGames() {
        Navigator.toSliderList(home, "7001", "Featured")   // as a slider rail's see-all and the slider link (aId 5001) open it
        val slider = opened(ViewAllSlider::class.java).get()
        fun cards() = laidOut(slider).let { views(slider.window.decorView, IdRes.image_2) }
        idleUntil("the slider's games", server) { cards().size == 4 }
        assertEquals(listOf("Featured"), laidOut(slider).texts)
        assertEquals(listOf<String>(), laidOut(slider).problems)
        val list = slider.supportFragmentManager.fragments.filterIsInstance<app.ui.SliderListFragment>().single()
        assertEquals(View.GONE, list.binding.loadingAnimation.visibility) // the loader goes once the games show
        assertEquals("103", tap(slider, IdRes.image_2, 1).getStringExtra("gameId"))   // Bubble Pop's card
    }

    /** Opens the details of the game a search for [name] finds first; returns the screen once filled. */
    private fun details(name: String): ActivityController<GameDetails> {
        (row(search(name).getBinding().resultsList, 0) as GameViewHolder7).container.performClick()
        val details = opened(GameDetails::class.java)
        idleUntil("the game's details", server) { details.get().binding.gameNameText.text.isNotEmpty() }
        return details
    }

    @Test fun gameDetailsShowTheGameAndTheServerKeepsItsFavouriteMark() {
        val first = details("ludo")
        assertEquals("Ludo Rush", first.get().binding.gameNameText.text.toString())
        assertEquals(View.VISIBLE, first.get().binding.unfavoriteIcon.visibility)
        first.get().binding.unfavoriteLayout.performClick()
        first.pause().stop().destroy()
        idleUntil("the favourite's update", server) { games.favouriteGames["nuego-demo-token"] == setOf("101") }

        val again = details("ludo").get().binding
        assertEquals(View.VISIBLE, again.favoriteIcon.visibility)
        assertEquals(View.GONE, again.unfavoriteIcon.visibility)
    }

    @Test fun theLeaderboardListsScoresInOrder() {
        Navigator.toFullLeaderBoard(home, "101")
        val board = opened(LeaderBoard::class.java).get()
        idleUntil("the leaderboard", server) { board.binding.textViewNameRank1.text.isNotEmpty() }
        with(board.binding) {
            assertEquals(listOf("RaviRuns 4820", "Zoya 3310", "Meera_M 2150"), listOf(textViewNameRank1 to textViewScoreRank1,
                textViewNameRank2 to textViewScoreRank2, textViewNameRank3 to textViewScoreRank3).map { (n, s) -> "${n.text} ${s.text}" })
            assertEquals("AshaPlays 4", "${userNameText.text} ${userRankText.text}")   // the user's own entry
        }
        assertEquals(listOf(5 to "Dev_Plays", 6 to "Kabir09"), board.rankItems.map { it.rank to it.name })
        val shown = laidOut(board)
        assertEquals(listOf("5", "Dev_Plays", "1475", "6", "Kabir09", "980"), shown.texts.takeLast(6))   // every rank below three shows
        assertEquals(listOf<String>(), shown.problems)
    }

    @Test fun theGamerNameIsChangedAndARefusedNameIsMarkedUnavailable() {
        Navigator.toArenaChangeUsername(home, "AshaPlays", "Asha Kumar", "", "")
        val screen = opened(UserName::class.java).get()
        fun type(name: String) {
            screen.binding.editTextNewUsername.setText(name)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idleUntil("the name's check", server) { screen.binding.progressBar.visibility == View.INVISIBLE }
        }
        screen.binding.editButton.performClick()
        type("RaviRuns")   // another player's name
        assertEquals(screen.getString(StringIds.username_invalid), screen.binding.tvUsernameStatus.text.toString())
        type("Asha_2")
        screen.binding.submitGamerName.performClick()
        idleUntil("the change", server) { screen.isFinishing }
        assertEquals("Asha_2", MiniAppManager.utils.getLastGameId())
        assertEquals("Asha_2", games.profiles.getValue("nuego-demo-token").getString("gamer_name"))
    }
}
