package app.core.sdk

import config.SdkConfigUpdate

/** Holds an SdkInstance's current config; updateConfig replaces it. */
class ConfigController(initialConfig: SdkConfigUpdate) {
    @Volatile
    var config: SdkConfigUpdate = initialConfig
        private set

    fun updateConfig(update: SdkConfigUpdate) {
        config = update
    }
}
