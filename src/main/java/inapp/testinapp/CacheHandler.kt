package inapp.testinapp

import app.core.model.SdkInstance
import inapp.testinapp.model.InAppEvent
import model.TestInAppMeta

/** An instance's test in-app session: its meta, once one is running, and the events tracked in it. */
class CacheHandler(private val sdkInstance: SdkInstance) {
    @Volatile
    var testInAppMeta: TestInAppMeta? = null

    private val events = mutableListOf<InAppEvent>()

    fun addEvent(event: InAppEvent) {
        synchronized(events) { events.add(event) }
    }

    fun getEvents(): List<InAppEvent> = synchronized(events) { events.toList() }
}
