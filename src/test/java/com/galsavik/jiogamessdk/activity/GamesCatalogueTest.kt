package com.galsavik.jiogamessdk.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.StringIds
import app.ui.CategoryAdapter
import app.ui.CategoryListFragment
import app.ui.GameViewHolder7
import app.ui.JioGamesHomeFragment
import app.ui.MainResponseViewHolder5
import app.util.MiniAppManager
import app.util.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.startGames
import java.time.Duration

/** Issue 7: the games catalogue screens, from the games home the start opens, on the stand-in gateway. */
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
        server = StandInServer(listOf(games)).start()
        // the SDK keeps its token and session for the process: each test signs in at its own gateway as a fresh app does
        with(MiniAppManager.utils) { putDataToSP(RuntimeEnvironment.getApplication(), jtwbKey, "", MiniAppManager.PrefType.STRING); lastPlayedGame = "" }
        val main = startGames(server)
        home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @After fun stop() = server.stop()

    /** The first header tab's page, once its rails are in. */
    private fun firstTab(): JioGamesHomeFragment {
        val tabs = home.supportFragmentManager.findFragmentById(IdRes.fragmentContainer)!!.childFragmentManager
        idleUntil("the first tab's rails", server) {
            (tabs.findFragmentById(IdRes.fragmentContainer) as? JioGamesHomeFragment)?.items?.isNotEmpty() == true
        }
        return tabs.findFragmentById(IdRes.fragmentContainer) as JioGamesHomeFragment
    }

    /** [list]'s row at [position] once laid out, as a screen shows it. */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 4000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test fun theHomeShowsTheServersRails() {
        val rails = firstTab().items
        val tabs = (home.supportFragmentManager.findFragmentById(IdRes.fragmentContainer) as pe.JioGamesHomeFragment).binding!!.recyclerView
        assertEquals(6, tabs.adapter?.itemCount)   // the server's header tabs over the first tab's page
        assertEquals(listOf("Popular now", "Cloud games", "Quick picks"), rails.map { it.title })
        assertEquals(listOf("Ludo Rush", "Carrom Clash", "Bubble Pop", "Fruit Slice", "Word Hunt"),
            rails[0].details!!.take(5).map { it.title })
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
        val shown = testing.laidOut(page)   // the result row and the recommended games' cards, each with a name and no stray "null"
        assertEquals(listOf<String>(), shown.problems)
        org.junit.Assert.assertTrue(shown.texts.toString(), "Sudoku Daily" in shown.texts && "null" !in shown.texts)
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
        (row(firstTab().recyclerView, 0) as MainResponseViewHolder5).binding.seeAllButton.performClick()
        val viewAll = opened(ViewAllCategory::class.java).get()
        fun games() = ((viewAll.supportFragmentManager.findFragmentById(IdRes.fragmentContainer) as? CategoryListFragment)
            ?.binding?.recyclerView?.adapter as? CategoryAdapter)?.categories
        idleUntil("the category's games", server) { games() != null }
        assertEquals("Popular now", viewAll.title)
        assertEquals(listOf("Ludo Rush", "Carrom Clash", "Bubble Pop", "Fruit Slice", "Word Hunt", "Cricket Blitz"),
            games()!!.map { it.gameName })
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
        Navigator.toFullLeaderBoard2(home, "101")
        val board = opened(LeaderBoard::class.java).get()
        idleUntil("the leaderboard", server) { board.binding.textViewNameRank1.text.isNotEmpty() }
        with(board.binding) {
            assertEquals(listOf("RaviRuns 4820", "Zoya 3310", "Meera_M 2150"), listOf(textViewNameRank1 to textViewScoreRank1,
                textViewNameRank2 to textViewScoreRank2, textViewNameRank3 to textViewScoreRank3).map { (n, s) -> "${n.text} ${s.text}" })
            assertEquals("AshaPlays 4", "${userNameText.text} ${userRankText.text}")   // the user's own entry
        }
        assertEquals(listOf(5 to "Dev_Plays", 6 to "Kabir09"), board.rankItems.map { it.rank to it.name })
    }

    @Test fun theGamerNameIsChangedAndARefusedNameIsMarkedUnavailable() {
        Navigator.toArenaChangeUsername2(home, "AshaPlays", "Asha Kumar", "", "")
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
