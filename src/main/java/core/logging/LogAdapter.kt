/*
 * Contract for log sinks: callers check isLoggable for a level before passing the message and data
 * to log.
 */
package core.logging

import logs.LogData

internal interface LogAdapter {

    fun isLoggable(level: Int): Boolean

    fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        logData: List<LogData>,
        throwable: Throwable?
    )
}
