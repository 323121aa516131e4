package com.galsavik.jiogamessdk.analytics.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.AppDatabaseProvider
import app.ui.GameSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test fun aGameSessionStoredThroughItsDaoReadsBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabaseProvider.lock.getInstance(context)!!.database
        var back: GameSession? = null
        // Room refuses the main thread; the app's database controller stores sessions on a worker thread too.
        val worker = Thread {
            val session = GameSession().apply {
                duration = 0L
                openTime = 1_700_000_000_000L
                gameId = "g1"
                gameName = "Snake"
                gameType = "HTML"
                appSessionId = "asid"
                gameSessionId = "gsid"
            }
            back = database.gameSessionDao().getById(database.gameSessionDao().insert(session))
        }
        worker.start()
        worker.join()
        assertEquals("g1", back?.gameId)
        assertEquals("Snake", back?.gameName)
        assertEquals(1_700_000_000_000L, back?.openTime)
        assertEquals("gsid", back?.gameSessionId)
        database.close()
        AppDatabaseProvider.instance = null
    }
}
