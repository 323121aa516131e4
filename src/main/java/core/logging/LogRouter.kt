/*
 * Fans each log call out to every registered adapter that accepts the level, tagging each with the
 * fixed tag ExampleSdk.
 */
package core.logging

import logs.LogData

internal class LogRouter {
    private val adapters: MutableSet<LogAdapter> = HashSet()

    fun addAdapter(logAdapter: LogAdapter) {
        try {
            adapters.add(logAdapter)
        } catch (e: Throwable) {
        }
    }

    fun log(
        level: Int,
        throwable: Throwable?,
        logData: () -> List<LogData>,
        message: () -> String,
    ) {
        try {
            adapters.forEach {
                if (it.isLoggable(level)) {
                    // Both lambdas run once for each accepting adapter and never when none
                    // accepts.
                    it.log(level, "ExampleSdk", "", message.invoke(), logData(), throwable)
                }
            }
        } catch (e: Throwable) {
        }
    }
}
