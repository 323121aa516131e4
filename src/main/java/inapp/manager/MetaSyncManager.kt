/*
 * Runs the in-app meta sync for one SDK instance and records its outcome. syncMeta holds a private
 * lock and picks a path. An IMMEDIATE request that carries a content type is queued while a sync
 * runs, skipped when its uid and identities match the last ones used, and otherwise synced with
 * identifiers taken from it. Any other request fetches identities afresh and syncs only if the
 * last sync has not succeeded or the interval has passed. performMetaSync calls the controller's
 * syncMeta, fetchCampaigns and processCampaigns in order, sets the status flags and calls one
 * callback. Its finally block then feeds the oldest queued request back into syncMeta.
 */
package inapp.manager

import android.content.Context
import app.core.attributes.AttributeUtils
import app.core.data.Attributes
import app.core.event.BottomSheetContentType
import app.core.exceptions.ApiFailedException
import app.core.exceptions.DisabledException
import app.core.model.SdkInstance
import app.core.sdk.SdkHelper
import app.core.sync.SyncTimeUtils
import app.core.utils.DeviceUtils
import app.core.utils.TimeUtils
import inapp.model.SyncType
import inapp.testinapp.InAppEventTracker
import inapp.testinapp.model.InAppEvent

class MetaSyncManager(
    private val sdkInstance: SdkInstance,
) {
    private val tag = "InApp_8.8.1_MetaSyncManager"

    /**
     * Queue of IMMEDIATE requests, in arrival order. Every access happens while syncMeta's lock is
     * held, either directly or through the private helpers it calls.
     */
    private val pendingImmediateSyncs = ArrayList<BottomSheetContentType>()

    /**
     * uid and userIdentities hold the identifiers of the last sync started. They are set before
     * its outcome is known, and hasUserIdentitiesChanged compares new IMMEDIATE requests against
     * them.
     */
    private var uid: String? = null

    private var userIdentities: Map<String, String>? = emptyMap()

    private var isSyncInProgress = false

    private var isSyncCompleted = false

    private var isSyncSuccessful = false

    private val lock = Any()

    fun isSyncCompleted(): Boolean = isSyncCompleted

    /**
     * Returns false before any sync has completed, so "not failed" does not mean succeeded.
     */
    fun isSyncFailed(): Boolean = isSyncCompleted && isSyncSuccessful.not()

    fun isSyncSucceeded(): Boolean = isSyncCompleted && isSyncSuccessful

    /**
     * Example: lastSyncTime 1000 and syncInterval 500 after a successful sync need no sync at
     * currentTime 1500, because 1500 is not below 1500, but do need one at 1501.
     */
    fun isServerSyncRequired(lastSyncTime: Long, currentTime: Long, syncInterval: Long, isSyncSucceeded: Boolean): Boolean {
        sdkInstance.logger.log(priority = 4) { "$tag isServerSyncRequired(): " }
        // Sync is required if the last sync did not succeed or the configured sync interval has passed since it.
        return !isSyncSucceeded || ((lastSyncTime + syncInterval) < currentTime)
    }

    /**
     * Clears identifiers to null, not to the initial empty map, so a later request with no bundle
     * counts as unchanged.
     */
    fun resetMetaSyncStatus() {
        sdkInstance.logger.log { "$tag resetMetaSyncStatus() : Reset InApp Meta sync status" }
        isSyncCompleted = false
        isSyncSuccessful = false
        uid = null
        userIdentities = null
    }

    /**
     * A null content type or bundle yields two nulls, which differ from the given values unless
     * both are null. Example: given uid "a" and bundle uid "b" returns true whatever the
     * identities are.
     */
    fun hasUserIdentitiesChanged(
        currentUid: String?,
        currentIdentities: Map<String, String>?,
        pendingSyncContentType: BottomSheetContentType?
    ): Boolean {
        val uid = pendingSyncContentType?.bundle?.getString("uid")
        val identities = pendingSyncContentType?.bundle?.getMap("identities")
        return (uid != currentUid || identities != currentIdentities)
    }

    fun syncMeta(
        context: Context,
        syncType: SyncType,
        pendingSyncContentType: BottomSheetContentType?,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        // Callbacks and queued syncs run on this thread while the lock is held. The monitor is
        // reentrant, so the nested syncMeta call made through triggerPendingSync does not block.
        synchronized(lock) {
            sdkInstance.logger.log {
                "$tag syncMeta() : $pendingSyncContentType, syncType: $syncType"
            }
            if (syncType == SyncType.IMMEDIATE && pendingSyncContentType != null) {
                if (isSyncInProgress) {
                    sdkInstance.logger.log(priority = 4) {
                        "$tag syncMeta(): Sync already in progress, adding to pendingImmediateSyncs"
                    }
                    pendingImmediateSyncs.add(pendingSyncContentType)
                    sdkInstance.logger.log(priority = 4) {
                        "$tag syncMeta(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
                    }
                } else if (!hasUserIdentitiesChanged(uid, userIdentities, pendingSyncContentType)) {
                    sdkInstance.logger.log(priority = 4) {
                        "$tag syncMeta(): user identifiers are unchanged, cancelling sync with $syncType"
                    }
                    // Skips the server call but still drains the queue. With an empty queue this
                    // marks the sync completed, while isSyncSuccessful keeps its previous value.
                    triggerPendingSync(context, syncType, onMetaSyncSuccess, onMetaSyncFailed)
                } else {
                    // Stored before the sync runs, so they stay recorded even if it fails.
                    uid = pendingSyncContentType.bundle?.getString("uid")
                    userIdentities = pendingSyncContentType.bundle?.getMap("identities")
                    performMetaSync(
                        context,
                        AttributeUtils.fromContent(pendingSyncContentType),
                        onMetaSyncSuccess,
                        onMetaSyncFailed
                    )
                }
            } else {
                sdkInstance.logger.log { "$tag syncMeta() : will try syncing meta" }
                val controller = InAppInstanceRegistry.getController(context, sdkInstance)
                val lastSyncTime = controller.lastSyncTime
                val currentTime = TimeUtils.currentTimeMillis()
                val syncInterval = controller.syncInterval
                val isSyncSucceeded = isSyncSucceeded()
                if (isServerSyncRequired(lastSyncTime, currentTime, syncInterval, isSyncSucceeded)) {
                    fetchUserIdentitiesAndSyncMeta(context, onMetaSyncSuccess, onMetaSyncFailed)
                }
            }
        }
    }

    /**
     * Stores the fetched uid and identities in the fields, so later IMMEDIATE requests are
     * compared against them.
     */
    private fun fetchUserIdentitiesAndSyncMeta(
        context: Context,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        sdkInstance.logger.log(priority = 4) { "$tag fetchUserIdentitiesAndSyncMeta():" }
        val sdkHelper = SdkHelper
        userIdentities = sdkHelper.getUserIdentities(context, sdkInstance)
        uid = sdkHelper.getUid(context, sdkInstance)
        sdkInstance.logger.log(priority = 4) { "$tag fetchUserIdentitiesAndSyncMeta(): user identity: $userIdentities, uid: $uid" }
        performMetaSync(context, AttributeUtils.create(uid, userIdentities, null), onMetaSyncSuccess, onMetaSyncFailed)
    }

    private fun performMetaSync(
        context: Context,
        identifiers: Attributes,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log { "$tag syncMeta() :  identifiers: $identifiers " }

            isSyncInProgress = true
            val inAppInstanceRegistry = InAppInstanceRegistry
            val controller = inAppInstanceRegistry.getController(context, sdkInstance)
            controller.syncMeta(
                fetchId = DeviceUtils.getDeviceId(context),
                appId = DeviceUtils.getAppId(context),
                lastSyncTime = SyncTimeUtils.getSyncTime(SdkHelper.getPrefs(context, sdkInstance)),
                identifiers = identifiers
            )
            // Each step runs only if the previous one returned without throwing, so the sync time
            // is saved only after all three controller calls succeed.
            controller.fetchCampaigns()
            controller.processCampaigns()
            // getMetaSyncManager returns the registry's EconomyConfig for this instance, not this
            // object.
            inAppInstanceRegistry.getMetaSyncManager(context, sdkInstance).saveSyncTime()

            isSyncSuccessful = true
            finishSync()
            onMetaSyncSuccess.invoke(context)
        } catch (e: Throwable) {
            // Every Throwable lands here. All three branches end with isSyncSuccessful false,
            // finishSync and onMetaSyncFailed, and only ApiFailedException also tracks an event
            // carrying the instance's attributes.
            if (e is ApiFailedException) {
                sdkInstance.logger.log(priority = 1, throwable = e) { "$tag syncMeta() : Meta Sync API Failed" }
                val inAppEventName = "TEST_INAPP_META_SYNC_FAIL"
                val inAppEventTracker = InAppEventTracker
                val sdkInstance = sdkInstance
                inAppEventTracker.trackEvent(
                    sdkInstance,
                    InAppEvent(
                        inAppEventName,
                        attributes = InAppUtils.getAttributes(sdkInstance)
                    )
                )
            } else if (e is DisabledException) {
                sdkInstance.logger.log(priority = 1) { "$tag syncMeta() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(priority = 1, throwable = e) { "$tag syncMeta() : " }
            }
            isSyncSuccessful = false
            finishSync()
            onMetaSyncFailed.invoke(context)
        } finally {
            // Runs after either outcome, once isSyncInProgress is cleared, so a queued request is
            // synced rather than queued again.
            triggerPendingSync(context, SyncType.IMMEDIATE, onMetaSyncSuccess, onMetaSyncFailed)
        }
    }

    private fun finishSync() {
        isSyncInProgress = false
        isSyncCompleted = true
    }

    /**
     * Takes one request per call from the head of the queue. Each resumed syncMeta ends in another
     * call here, so the queue drains recursively. An empty queue gets the same flag changes as
     * finishSync.
     */
    private fun triggerPendingSync(
        context: Context,
        syncType: SyncType,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log { "$tag triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}" }
            if (pendingImmediateSyncs.isNotEmpty()) {
                val pending = pendingImmediateSyncs.removeAt(0)
                syncMeta(context, syncType, pending, onMetaSyncSuccess, onMetaSyncFailed)
            } else {
                isSyncInProgress = false
                isSyncCompleted = true
            }
        } catch (e: Throwable) {
            // Errors from the resumed sync are logged and swallowed, so the finally block in
            // performMetaSync never throws from here.
            sdkInstance.logger.log(priority = 1, throwable = e) { "$tag triggerPendingSync(): " }
        }
    }
}
