package core.modules

import core.sdk.ExecutorProvider
import core.sdk.SdkState

fun reportNonFatal(
    throwable: Throwable,
    validation: () -> Boolean = DefaultValidation
) {
    // Nothing is reported unless the SDK is enabled and initialized and validation returns false.
    if (SdkState.isEnabled() && SdkState.isInitialized() && !validation()) {
        // Rethrown on a worker thread so that it surfaces as an uncaught exception.
        ExecutorProvider.executor().execute {
            throw throwable
        }
    }
}
