package model

import app.core.sdk.ConfigController
import app.core.sdk.TaskManager
import config.LogConfig
import config.SdkConfigUpdate
import core.logging.Logger
import logs.DebuggerLogConfig

/**
 * One SDK instance, kept by SdkInstanceManager under its initConfig.appId.
 */
class SdkInstance internal constructor(
    val initConfig: InitConfig,
    val sdkConfig: SdkConfig,
    val coreConfig: CoreConfig,
    internal val logger: Logger
) {
    /** Runs the instance's background work (log flushes, compliance changes). */
    val taskManager = TaskManager()

    /** The instance's current config; it starts with tracking enabled and unrestricted. */
    val configController = ConfigController(SdkConfigUpdate(true, false, initConfig.appId))

    /** The instance's id under the names the in-app and push code read: its appId. */
    val instanceMeta: InstanceMeta
        get() = InstanceMeta(initConfig.appId)

    val metaData: InstanceMeta
        get() = instanceMeta
}

/** The settings an instance is created with; at most one instance is the default. */
data class InitConfig(val appId: String, val isDefaultInstance: Boolean)

/** The instance's SDK settings. */
data class SdkConfig(var debuggerLogConfig: DebuggerLogConfig)

/** The instance's core settings. */
data class CoreConfig(var logConfig: LogConfig)

/** An instance's id: instanceId and appId are both its initConfig.appId. */
data class InstanceMeta(val instanceId: String) {
    val appId: String
        get() = instanceId
}
