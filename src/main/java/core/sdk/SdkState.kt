package core.sdk

import app.core.sdk.SdkInstanceManager

/** The SDK's process-wide state: enabled (state.SdkState's flag) and initialized (an instance was added). */
object SdkState {
    fun isEnabled(): Boolean = state.SdkState.isSdkEnabled

    fun isInitialized(): Boolean = SdkInstanceManager.getInstanceMap().isNotEmpty()
}
