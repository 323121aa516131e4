/*
 * Prints to the Android log under one SDK log configuration, with the sub tag and the log data
 * appended to the message.
 */
package core.logging

import logs.LogData
import settings.SdkLogConfig
import state.SdkState

internal class ConfigLogAdapter(
    private val logConfig: SdkLogConfig
) : LogAdapter {
    override fun isLoggable(level: Int): Boolean {
        // With config level 3, levels 1 to 3 pass and 4 fails; the global debug flag can stand in
        // for isEnabled but not for the level limit.
        return (logConfig.isEnabled || SdkState.isDebugEnabled) && logConfig.level >= level && SdkState.isSdkEnabled
    }

    override fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<LogData>,
        throwable: Throwable?
    ) {
        try {
            printLog(level, tag, subTag, logData.appendLogData(message), throwable)
        } catch (e: Throwable) {
        }
    }
}
