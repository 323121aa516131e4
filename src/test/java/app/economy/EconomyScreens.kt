package app.economy

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import server.EconomyRoutes
import server.GamesRoutes
import server.StandInServer
import session.SessionStore
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.startGames

/** The economy screen tests' backend, one a test: the economy stand-in before the games one, which answers the balance. */
abstract class EconomyScreens {
    protected val games = GamesRoutes()
    protected val economy = EconomyRoutes(games)
    protected lateinit var server: StandInServer
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(economy, games)).start()
    }

    @After fun stop() = server.stop()

    /** The host's start, until the economy SDK's session is signed in. */
    protected fun startSignedIn(): Activity = startGames(server).also {
        idleUntil("the economy session", server) { var ok = false; SessionStore.checkUserLoggedIn(app) { ok = it }; ok }
    }
}
