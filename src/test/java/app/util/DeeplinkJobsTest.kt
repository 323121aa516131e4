package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galsavik.jiogamessdk.activity.JGSrch
import com.galsavik.jiogamessdk.activity.Template
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.FakeAndroidKeyStore

/**
 * A shared link routed the way the app's lists route it (Navigator.openDeepLink, i.e. DeeplinkJobs.handleUrl)
 * opens the screen its aId names once signed in, with the name the link gives, and an aId the app does not know opens
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobsTest {
    @Test fun aKnownAIdOpensItsScreenAndAnUnknownOneIsIgnored() {
        FakeAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        MiniAppManager.utils.lastPlayedGame = "sessionid=x"   // as the sign-in leaves the session

        Navigator.openDeepLink(app, "app://com.example.app/dl/dashboard_games?aId=4400")
        assertEquals(JGSrch::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        Navigator.openDeepLink(app, "app://com.example.app/dl/dashboard_games?aId=987654")
        assertNull(shadowOf(app).nextStartedActivity)

        // a template keeps its name as the link gives it, a percent sign and a plus included
        Navigator.openDeepLink(app, "app://com.example.app/dl/dashboard_games?aId=20002&id=12&cn=100%25%20Puzzles%2BMore")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Template::class.java.name, opened?.component?.className)
        assertEquals("100% Puzzles+More", opened?.getStringExtra("title"))
    }
}
