package sync

import android.content.Context
import app.core.sdk.ControllerProvider
import app.core.sdk.CoreController
import config.SdkConfigUpdate
import core.utils.Tasks
import model.SdkInstance

/** Brings an SdkInstance's config and stored state in line with its data controller. */
internal object ConfigSync {
    /** Writes the data controller's opt-out and restriction into the instance's config. */
    fun updateConfig(context: Context, sdkInstance: SdkInstance) {
        val dataController = ControllerProvider.getDataController(context, sdkInstance)
        sdkInstance.configController.updateConfig(
            SdkConfigUpdate(
                dataController.isOptedOut().not(),
                dataController.isRestricted(),
                sdkInstance.configController.config.appId
            )
        )
    }

    /** Runs a data sync so the instance's stored state is sent on. */
    fun syncState(context: Context, sdkInstance: SdkInstance) {
        CoreController.getDataSyncManager(context, sdkInstance).syncData(Tasks.emptyTask())
    }
}
