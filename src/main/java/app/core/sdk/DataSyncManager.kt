package app.core.sdk

import model.SdkInstance

/** Runs an SdkInstance's data sync task on the instance's task manager. */
class DataSyncManager(private val sdkInstance: SdkInstance) {
    fun syncData(task: Runnable) {
        sdkInstance.taskManager.execute { task.run() }
    }
}
