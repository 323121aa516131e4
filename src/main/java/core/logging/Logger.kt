/*
 * Logging entry points: static companion calls go through one shared LogRouter that starts with a
 * console adapter, while instances made by createLogger carry their own tag, sub tag and adapter
 * set. Both paths ask each adapter isLoggable and pass the message only to those that accept,
 * evaluating the lazy message and data once per accepting adapter. Failures inside adapters are
 * swallowed.
 */
package core.logging

import logs.LogData
import java.util.Collections
import java.util.LinkedHashSet

/*
 * Contains the Logger Instance to process and log the messages.
 * */

internal class Logger private constructor(
    private val tag: String,
    private val subTag: String,
    private val adapters: Set<LogAdapter>
) {

    /**
     * Insertion-ordered and synchronized, so adapters are called in the order added while
     * addAdapter may run on other threads.
     */
    private val synchronizedAdapters: MutableSet<LogAdapter> = Collections.synchronizedSet(LinkedHashSet())

    companion object {
        private val router = LogRouter()

        init {
            // Runs at class initialization, so console output is registered before any static
            // call.
            router.addAdapter(ConsoleLogAdapter())
        }

        internal fun addAdapter(logAdapter: LogAdapter){
            router.addAdapter(logAdapter)
        }

        @JvmStatic
        fun log(
            level: Int = 5,
            throwable: Throwable? = null,
            logData: () -> List<LogData> = { emptyList() },
            message: () -> String
        ) {
            router.log(level, throwable, logData, message)
        }

        @JvmStatic
        fun logError(level: Int, throwable: Throwable?, message: () -> String) {
            // The level is used as given and is not forced to error.
            log(level, throwable, message = message)
        }

        @JvmStatic
        fun logStatic(level: Int, message: () -> String) {
            log(level, message = message)
        }

        @JvmStatic
        fun logDebug(message: () -> String) {
            log(message = message)
        }

        @JvmStatic
        fun createLogger(tag: String, subTag: String, adapters: Set<LogAdapter>): Logger {
            return Logger(tag, subTag, adapters)
        }

    }

    init {
        synchronizedAdapters.addAll(adapters)
    }

    fun addAdapter(logAdapter: LogAdapter) {
        try {
            synchronizedAdapters.add(logAdapter)
        } catch (e: Throwable) {
        }
    }

    // Named apart on the JVM from the companion's @JvmStatic log, which has the same parameters.
    @JvmName("logForInstance")
    fun log(
        level: Int = 5,
        throwable: Throwable? = null,
        logData: () -> List<LogData> = { emptyList() },
        message: () -> String
    ) = try {
        // Iterating a synchronized set needs its lock held; an add from another thread waits until
        // the loop ends.
        synchronized(synchronizedAdapters) {
            synchronizedAdapters.forEach {
                if (it.isLoggable(level)) {
                    it.log(level, tag, subTag, message.invoke(), logData(), throwable)
                }
            }
        }
    } catch (e: Throwable) {
    }

    /** Logs at the given priority on the same 1 (error) to 5 (verbose) scale as [log]'s level. */
    fun log(priority: Int, throwable: Throwable? = null, message: () -> String) =
        log(priority, throwable, { emptyList() }, message)

    /** Logs at the default level 5, verbose, like the companion's logDebug. */
    @JvmName("logDebugForInstance")
    fun logDebug(message: () -> String) = log(message = message)

}
