package app.logging

import android.util.Log

/**
 * The streaming SDK's log: writes to Logcat only while logging is enabled (MainFragment sets it
 * from the host's setting).
 */
object Logger {
    @Volatile
    private var loggingEnabled = false

    val instance: Logger
        get() = this

    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    fun log(tag: String, message: String) {
        if (loggingEnabled) Log.d(tag, message)
    }

    fun debug(tag: String, message: String) = log(tag, message)

    fun d(tag: String, message: String) = log(tag, message)

    fun error(tag: String, message: String, throwable: Throwable?) {
        if (loggingEnabled) Log.e(tag, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable?) = error(tag, message, throwable)
}
