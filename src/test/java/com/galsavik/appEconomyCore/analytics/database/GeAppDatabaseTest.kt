package com.galsavik.appEconomyCore.analytics.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.AppSession
import app.session.GeDatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeAppDatabaseTest {
    @Test fun anAppSessionStoredThroughItsDaoReadsBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = GeDatabaseHolder.getInstance(context)!!.database
        var id = 0L
        var back: AppSession? = null
        // Room refuses the main thread; the app's GeDbController inserts on a worker thread too.
        val worker = Thread {
            val session = AppSession().apply {
                setSessionId("s1")
                setAsid("asid")
                setAlt(1_700_000_000_000L)
            }
            id = database.getSessionDao().insert(session)
            back = database.getSessionDao().findByAlt(1_700_000_000_000L)
        }
        worker.start()
        worker.join()
        assertEquals(id, back?.id)
        assertEquals("s1", back?.sessionId)
        assertEquals("asid", back?.asid)
        database.close()
        GeDatabaseHolder.instance = null
    }
}
