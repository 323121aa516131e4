/*
 * Callback that always calls prepareSyncDataGS(true) on the tracker, ignoring the Boolean it
 * receives.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class EnableFlagLambda(val viewModel: AppTracker) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isDataStreamingEnabled: Boolean) {
        viewModel.prepareSyncDataGS(true)
    }
}
