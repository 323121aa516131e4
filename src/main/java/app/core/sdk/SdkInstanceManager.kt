/*
 * Keeps one process-wide registry of SDK instances keyed by app id, capped at five, with at most
 * one marked default. Only addInstanceIfPossible changes the map or the default reference, and it
 * does so inside the lock. Lookups read the synchronized map directly. When no app id is given,
 * they fall back to the default.
 */
package app.core.sdk

import core.logging.Logger
import model.SdkInstance
import java.util.Collections
import java.util.LinkedHashMap

internal object SdkInstanceManager {

    private var defaultInstance: SdkInstance? = null
    private val lock = Any()
    private val instances: MutableMap<String, SdkInstance> = Collections.synchronizedMap(LinkedHashMap())
    private const val MAX_SDK_INSTANCE_COUNT = 5

    private fun isBelowInstanceLimit(): Boolean {
        return instances.size < MAX_SDK_INSTANCE_COUNT
    }

    /**
     * Returns false without changes once five instances are held. The cap is checked before the
     * default case, so a new default is refused even though it would replace one. A non-default
     * with a known app id overwrites its entry.
     */
    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(lock) {
            Logger.log { "Core_SdkInstanceManager addInstanceIfPossible() Current Instance Count: ${instances.size}" }
            Logger.log { "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? ${getDefaultInstance() != null}" }
            Logger.log { "Core_SdkInstanceManager addInstanceIfPossible() Is incoming instance default? ${sdkInstance.initConfig.isDefaultInstance}" }
            return when {
                isBelowInstanceLimit().not() -> {
                    Logger.log { "Core_SdkInstanceManager addInstanceIfPossible() Ignoring instance max limit reached." }
                    false
                }

                // The old default's entry is removed before the new one is stored, so only one
                // default stays in the map.
                sdkInstance.initConfig.isDefaultInstance -> {
                    val currentDefault = defaultInstance
                    if (currentDefault != null) {
                        instances.remove(currentDefault.initConfig.appId)
                    }
                    defaultInstance = sdkInstance
                    // add new default instance
                    instances[sdkInstance.initConfig.appId] = sdkInstance
                    true
                }

                else -> {
                    instances[sdkInstance.initConfig.appId] = sdkInstance
                    true
                }
            }
        }
    }

    fun getInstanceMap(): Map<String, SdkInstance> {
        return instances
    }

    fun getDefaultInstance(): SdkInstance? {
        return defaultInstance
    }

    fun getInstance(appId: String): SdkInstance? {
        return instances[appId]
    }

    /**
     * An unknown non-null app id yields null; it does not fall back to the default.
     */
    fun getInstanceOrDefault(appId: String?): SdkInstance? {
        return if (appId != null) {
            getInstance(appId)
        } else {
            getDefaultInstance()
        }
    }
}
