package app.core.sdk

import android.content.Context
import model.SdkInstance
import model.SdkStatus

/**
 * Gives each SdkInstance (by its appId) one of each controller ComplianceHelper works through,
 * made on first use.
 */
internal object ControllerProvider {
    private val dataControllers = mutableMapOf<String, DataController>()
    private val sdkControllers = mutableMapOf<String, SdkController>()
    private val featureStatusControllers = mutableMapOf<String, FeatureStatusController>()
    private val trackingNotifiers = mutableMapOf<String, TrackingNotifier>()

    fun getDataController(context: Context, sdkInstance: SdkInstance): DataController =
        synchronized(dataControllers) {
            dataControllers.getOrPut(sdkInstance.instanceMeta.instanceId) { DataController(context, sdkInstance) }
        }

    fun getSdkController(context: Context, sdkInstance: SdkInstance): SdkController =
        synchronized(sdkControllers) {
            sdkControllers.getOrPut(sdkInstance.instanceMeta.instanceId) { SdkController() }
        }

    fun getFeatureStatusController(context: Context, sdkInstance: SdkInstance): FeatureStatusController =
        synchronized(featureStatusControllers) {
            featureStatusControllers.getOrPut(sdkInstance.instanceMeta.instanceId) { FeatureStatusController() }
        }

    fun getTrackingNotifier(sdkInstance: SdkInstance): TrackingNotifier =
        synchronized(trackingNotifiers) {
            trackingNotifiers.getOrPut(sdkInstance.instanceMeta.instanceId) { TrackingNotifier() }
        }
}

/** An instance's data-tracking and enabled state. */
internal class DataController(private val context: Context, private val sdkInstance: SdkInstance) {
    @Volatile
    private var trackingOptedOut = false

    @Volatile
    private var optedOut = false

    @Volatile
    private var restricted = false

    @Volatile
    private var sdkStatus = SdkStatus(isEnabled = true)

    /** Stores whether the user's opt-out of data tracking is in force. */
    fun setTrackingEnabled(isOptedOut: Boolean) {
        trackingOptedOut = isOptedOut
    }

    fun getTrackingState(): TrackingState = TrackingState(trackingOptedOut)

    fun setSdkStatus(status: SdkStatus) {
        sdkStatus = status
    }

    fun getSdkState(): SdkStatus = sdkStatus

    fun setOptOut(isOptedOut: Boolean) {
        optedOut = isOptedOut
    }

    fun isOptedOut(): Boolean = optedOut

    fun setRestricted(isRestricted: Boolean) {
        restricted = isRestricted
    }

    fun isRestricted(): Boolean = restricted

    /** Clears all data stored for the instance. */
    fun setup() {
        CoreController.getStorage(context, sdkInstance).clearData()
    }
}

/** The data-tracking state: isOptedIn is true while the user's opt-out of tracking is in force. */
internal class TrackingState(private val optedOut: Boolean) {
    fun isOptedIn(): Boolean = optedOut
}

/** Whether an instance is enabled. */
internal class SdkController {
    @Volatile
    private var enabled = true

    @Volatile
    private var contentType: ContentType? = null

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun isEnabled(): Boolean = enabled

    fun getContentType(): ContentType? = contentType
}

/** The content an instance shows, named by its action's label. */
internal class ContentType(val action: ContentAction?)

internal class ContentAction(val label: String)

/** Applies an instance's status to the process-wide flag the log adapters read. */
internal class FeatureStatusController {
    fun updateFeatureStatus(sdkStatus: SdkStatus) {
        state.SdkState.isSdkEnabled = sdkStatus.isEnabled()
    }
}

/** Tells listeners of an instance that its data-tracking preference changed. */
internal class TrackingNotifier {
    private val changeNotifier = ChangeNotifier()

    fun getChangeNotifier(): ChangeNotifier = changeNotifier
}

internal class ChangeNotifier {
    private val listeners = mutableListOf<(Context) -> Unit>()

    fun addListener(listener: (Context) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun notifyChange(context: Context) {
        synchronized(listeners) { listeners.toList() }.forEach { it(context) }
    }
}
