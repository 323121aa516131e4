package inapp.testinapp

import app.core.model.SdkInstance
import inapp.manager.InAppInstanceRegistry
import inapp.testinapp.model.InAppEvent

/** Keeps an event in the instance's test in-app session. */
object InAppEventTracker {
    fun trackEvent(sdkInstance: SdkInstance, event: InAppEvent) {
        InAppInstanceRegistry.getCacheHandler(sdkInstance).addEvent(event)
    }
}
