package inapp.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import config.LogConfig
import core.logging.Logger
import inapp.model.SyncType
import logs.DebuggerLogConfig
import model.CoreConfig
import model.InitConfig
import model.SdkConfig
import model.SdkInstance
import model.TestInAppMeta
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The in-app code shows no message itself; what it does for a trigger is record the test in-app event. With
 * a test in-app session running, a meta sync that the engagement service fails records TEST_INAPP_META_SYNC_FAIL in
 * the session, carrying the session's campaign id and version, and reports the failure.
 */
@RunWith(RobolectricTestRunner::class)
class TestInAppTest {
    @Test fun aFailedMetaSyncRecordsTheTestInAppEvent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sdk = SdkInstance(InitConfig("app-1", true), SdkConfig(DebuggerLogConfig(false, 0)), CoreConfig(LogConfig(0, false)),
            Logger.createLogger("InApp", "", emptySet()))
        val session = InAppInstanceRegistry.getCacheHandler(sdk)
        session.testInAppMeta = TestInAppMeta("camp-9", JSONObject(), "2", 0L)
        var failed = 0
        MetaSyncManager(sdk).syncMeta(context, SyncType.IMMEDIATE, null, {}, { failed++ })
        assertEquals(1, failed)
        val event = session.getEvents().single()
        assertEquals("TEST_INAPP_META_SYNC_FAIL", event.name)
        assertEquals("camp-9", event.attributes.values["test_cid"].toString())
        assertEquals("2", event.attributes.values["test_inapp_version"].toString())
    }
}
