package state

/**
 * Whether the SDK is enabled (ComplianceHelper.updateSdkState); the companion holds the process-wide
 * flags the log adapters read.
 */
enum class SdkState {
    ENABLED,
    DISABLED;

    companion object {
        @Volatile
        var isDebugEnabled: Boolean = false

        @Volatile
        var isTestMode: Boolean = false

        @Volatile
        var isSdkEnabled: Boolean = true
    }
}
