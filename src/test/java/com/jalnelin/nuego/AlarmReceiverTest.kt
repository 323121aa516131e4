package com.jalnelin.nuego

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Test fun aBroadcastToTheDeclaredReceiverShowsTheAlarmToast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.sendBroadcast(Intent(context, AlarmReceiver::class.java).putExtra("ignored", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Alarm Received!", ShadowToast.getTextOfLatestToast())
    }
}
