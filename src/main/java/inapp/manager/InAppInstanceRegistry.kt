/*
 * Keeps one lazily created object of each of seven kinds per SDK instance, keyed by
 * sdkInstance.instanceMeta.instanceId, so every caller with the same instance id gets the same
 * object. Each getter first reads its ConcurrentHashMap without a lock. Only on a miss does it
 * enter a synchronized block and call getOrPut, so concurrent first calls for one id build a
 * single object. Nothing here removes an entry.
 */
package inapp.manager

import android.content.Context
import app.core.model.SdkInstance
import app.core.sdk.SdkHelper
import app.core.utils.DeviceUtils
import com.moengage.inapp.internal.InAppCache
import inapp.repository.DeviceCache
import inapp.repository.InAppController
import inapp.repository.local.InAppStorage
import inapp.repository.remote.InAppNetworkHandler
import inapp.repository.remote.InAppRemoteApi
import inapp.testinapp.CacheHandler
import inapp.testinapp.Interactor
import java.util.concurrent.ConcurrentHashMap

object InAppInstanceRegistry {
    /**
     * Filled only through getStorage; the metaSyncManagers map below likewise holds EconomyConfig
     * objects, filled only through getMetaSyncManager.
     */
    private val storages = ConcurrentHashMap<String, ButtonConstraints>()
    private val inAppCaches = ConcurrentHashMap<String, InAppCache>()
    private val controllers = ConcurrentHashMap<String, InAppController>()
    private val deviceCaches = ConcurrentHashMap<String, DeviceCache>()
    private val cacheHandlers = ConcurrentHashMap<String, CacheHandler>()
    private val interactors = ConcurrentHashMap<String, Interactor>()
    private val metaSyncManagers = ConcurrentHashMap<String, EconomyConfig>()

    /**
     * On a miss, the lock on deviceCaches makes the existence check and the DeviceCache
     * construction one step, so two threads racing on a new id receive the same cache.
     */
    fun getDeviceCache(sdkInstance: SdkInstance): DeviceCache {
        return deviceCaches[sdkInstance.instanceMeta.instanceId] ?: synchronized(deviceCaches) {
            deviceCaches.getOrPut(sdkInstance.instanceMeta.instanceId) { DeviceCache() }
        }
    }

    /**
     * Returns the live map rather than a copy, so entries added later for new instance ids are
     * visible to the caller.
     */
    fun getDeviceCaches(): Map<String, DeviceCache> = deviceCaches

    fun getInAppCaches(): Map<String, InAppCache> = inAppCaches

    fun getInAppCache(sdkInstance: SdkInstance): InAppCache {
        return inAppCaches[sdkInstance.instanceMeta.instanceId] ?: synchronized(inAppCaches) {
            inAppCaches.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppCache(sdkInstance) }
        }
    }

    fun getStorage(sdkInstance: SdkInstance): ButtonConstraints {
        return storages[sdkInstance.instanceMeta.instanceId] ?: synchronized(storages) {
            storages.getOrPut(sdkInstance.instanceMeta.instanceId) { ButtonConstraints(sdkInstance) }
        }
    }

    /**
     * appContext is resolved on every call, even when a controller already exists. On a miss, the
     * controller gets an InAppStorage over SdkHelper's local storage and an InAppNetworkHandler
     * over SdkHelper's remote API, all built for this instance.
     */
    fun getController(context: Context, sdkInstance: SdkInstance): InAppController {
        val appContext = DeviceUtils.getAppContext(context)
        return controllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(controllers) {
            controllers.getOrPut(sdkInstance.instanceMeta.instanceId) {
                val inAppStorage = InAppStorage(appContext, SdkHelper.getLocalStorage(appContext, sdkInstance), sdkInstance)

                val networkHandler = InAppNetworkHandler(sdkInstance,
                    InAppRemoteApi(sdkInstance, SdkHelper.getRemoteApi(appContext, sdkInstance)))

                InAppController(inAppStorage, networkHandler, sdkInstance)
            }
        }
    }

    fun getCacheHandler(sdkInstance: SdkInstance): CacheHandler {
        return cacheHandlers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(InAppInstanceRegistry::class.java) {
                cacheHandlers.getOrPut(sdkInstance.instanceMeta.instanceId) { CacheHandler(sdkInstance) }
            }
    }

    fun getInteractor(sdkInstance: SdkInstance): Interactor {
        return interactors[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(InAppInstanceRegistry::class.java) {
                interactors.getOrPut(sdkInstance.instanceMeta.instanceId) { Interactor(sdkInstance) }
            }
    }

    /**
     * Unlike getController, passes the caller's context unchanged to the EconomyConfig
     * constructor.
     */
    fun getMetaSyncManager(context: Context, sdkInstance: SdkInstance): EconomyConfig {
        return metaSyncManagers[sdkInstance.instanceMeta.instanceId] ?: synchronized(metaSyncManagers) {
            metaSyncManagers.getOrPut(sdkInstance.instanceMeta.instanceId) { EconomyConfig(context, sdkInstance) }
        }
    }
}
