/*
 * Sends messages that one SDK instance's log configuration accepts to that instance's log buffer
 * for storage.
 */
package core.logging

import android.content.Context
import app.core.sdk.CoreController
import logs.LogData
import model.SdkInstance

internal class StorageLogAdapter(private val context: Context, private val sdkInstance: SdkInstance) : LogAdapter {

    override fun isLoggable(level: Int): Boolean {
        return isLogEnabled(sdkInstance.coreConfig.logConfig, level)
    }

    override fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<LogData>,
        throwable: Throwable?
    ) {
        // Returns at once; the buffer adds the record on its own thread and writes batches later.
        CoreController.getLogBuffer(context, sdkInstance).log(level, message, logData, throwable)
    }

}
