package model

import config.LogConfig
import core.logging.Logger
import logs.DebuggerLogConfig

/**
 * One SDK instance, kept by SdkInstanceManager under its initConfig.appId.
 */
internal class SdkInstance(
    val initConfig: InitConfig,
    val sdkConfig: SdkConfig,
    val coreConfig: CoreConfig,
    val logger: Logger
)

/** The settings an instance is created with; at most one instance is the default. */
data class InitConfig(val appId: String, val isDefaultInstance: Boolean)

/** The instance's SDK settings. */
data class SdkConfig(var debuggerLogConfig: DebuggerLogConfig)

/** The instance's core settings. */
data class CoreConfig(var logConfig: LogConfig)
