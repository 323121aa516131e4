package app.core.sdk

import android.content.Context
import core.logging.LogBuffer
import model.SdkInstance

/**
 * Gives each SdkInstance (by its appId) one log buffer, one storage and one data sync manager,
 * made on first use.
 */
internal object CoreController {
    private val logBuffers = mutableMapOf<String, LogBuffer>()
    private val storages = mutableMapOf<String, CoreStorage>()
    private val dataSyncManagers = mutableMapOf<String, DataSyncManager>()

    fun getLogBuffer(context: Context, sdkInstance: SdkInstance): LogBuffer {
        return synchronized(logBuffers) {
            logBuffers.getOrPut(sdkInstance.instanceMeta.instanceId) {
                LogBuffer(context.applicationContext ?: context, sdkInstance)
            }
        }
    }

    fun storage(sdkInstance: SdkInstance): CoreStorage {
        return synchronized(storages) {
            storages.getOrPut(sdkInstance.instanceMeta.instanceId) { CoreStorage() }
        }
    }

    fun getStorage(context: Context, sdkInstance: SdkInstance): CoreStorage = storage(sdkInstance)

    fun getDataSyncManager(context: Context, sdkInstance: SdkInstance): DataSyncManager {
        return synchronized(dataSyncManagers) {
            dataSyncManagers.getOrPut(sdkInstance.instanceMeta.instanceId) { DataSyncManager(sdkInstance) }
        }
    }
}
