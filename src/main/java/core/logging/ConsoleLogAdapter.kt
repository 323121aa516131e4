/*
 * Prints every level to the Android log, but only while debug or test mode is on and the SDK is
 * enabled.
 */
package core.logging

import logs.LogData
import state.SdkState

internal class ConsoleLogAdapter : LogAdapter {
    override fun isLoggable(level: Int): Boolean {
        return (SdkState.isDebugEnabled || SdkState.isTestMode) && SdkState.isSdkEnabled
    }

    override fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<LogData>,
        throwable: Throwable?,
    ) = try {
        // Passes an empty sub tag, so output carries no prefix.
        printLog(level, tag, "", logData.appendLogData(message), throwable)
    } catch (e: Throwable) {
    }
}
