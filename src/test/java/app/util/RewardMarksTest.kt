package app.util

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.galsavik.jiogamessdk.activity.Profile
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.startGames

/**
 * The daily-login mark credits its reward once a day; marking again the same day adds nothing. A profile
 * saved with its details complete sends the profile-update mark once.
 */
@RunWith(RobolectricTestRunner::class)
class RewardMarksTest {
    private val routes = GamesRoutes()
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(routes)).start()
    }

    @After fun stop() = server.stop()

    private fun rewards(policy: String = "dl") =
        synchronized(server.calls) { server.calls.count { it.path == "/policies/$policy/reward" } }

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil(what, server, done)

    @Test fun aDailyLoginSendsItsRewardMarkOnce() {
        val crowns = routes.balances["Crowns"] ?: 0
        val main = startGames(server)
        // the sign-in's own mark is credited once
        idleUntil("the start's reward call") { rewards() == 1 }
        assertEquals(crowns + 10, synchronized(routes) { routes.balances["Crowns"] })

        // the same mark again that day, as the sign-in chain calls it
        // (Retrofit answers on OkHttp's thread under Robolectric, so the callback list is synchronized)
        val messages = java.util.Collections.synchronizedList(mutableListOf<String>())
        UtilApi.Instance.markDailyLogin(main) { messages += it }
        idleUntil("the second reward call") { rewards() == 2 }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // "Already rewarded today" is a failed reward: no message reaches the caller and the balance is unchanged
        assertEquals(emptyList<String>(), messages.toList())
        assertEquals(crowns + 10, synchronized(routes) { routes.balances["Crowns"] })
    }

    @Test fun aProfileUpdateSendsItsRewardMarkOnce() {
        startGames(server)
        val profile = Robolectric.buildActivity(Profile::class.java).setup().get()
        idleUntil("the profile form") { profile.isLoaded }
        // the details as the form's name field and its date and gender pickers leave them; the gamer name unchanged
        with(profile) {
            gamerName = MiniAppManager.utils.getLastGameId(); binding.editTextFullName.setText("Asha K")
            dob = "1995-04-12"; gender = "F"; updateSaveButton()
            binding.saveButton.performClick()
        }
        idleUntil("the profile saved") { synchronized(server.calls) { server.calls.any { it.path == "/user_profile/" && it.method == "POST" } } }
        idleUntil("the profile reward") { synchronized(routes) { "upp" in routes.rewarded } }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, rewards("upp"))
    }
}
