package core.push

import android.content.Context
import app.core.sdk.CoreController
import app.core.sdk.SdkInstanceManager
import core.utils.Tasks

/** The push side of the SDK: triggers a data sync for the instance of an appId. */
object PushManager {
    fun triggerDataSync(context: Context, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstance(appId) ?: return
        CoreController.getDataSyncManager(context, sdkInstance).syncData(Tasks.emptyTask())
    }
}
