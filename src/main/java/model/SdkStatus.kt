package model

/** Whether an SDK instance is enabled, as its DataController stores it. */
data class SdkStatus(private val isEnabled: Boolean) {
    fun isEnabled(): Boolean = isEnabled
}
