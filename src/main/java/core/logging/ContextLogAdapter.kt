/*
 * Writes each message into the log buffer of every registered SDK instance whose own log
 * configuration accepts its level, so filtering happens per instance inside log rather than in
 * isLoggable.
 */
package core.logging

import android.content.Context
import app.core.sdk.CoreController
import app.core.sdk.SdkInstanceManager
import logs.LogData
import model.SdkInstance

internal class ContextLogAdapter(private val context: Context) : LogAdapter {

    private fun isLoggableForInstance(sdkInstance: SdkInstance, level: Int): Boolean {
        return isLogEnabled(sdkInstance.coreConfig.logConfig, level)
    }

    override fun isLoggable(level: Int): Boolean {
        // Accepts all levels so the router always calls log, where each instance is checked.
        return true
    }

    override fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<LogData>,
        throwable: Throwable?
    ) = try {
        SdkInstanceManager.getInstanceMap().values.forEach {
            if (isLoggableForInstance(it, level)) {
                CoreController.getLogBuffer(context, it).log(level, message, logData, throwable)
            }
        }
    } catch (e: Throwable) {
    }
}
