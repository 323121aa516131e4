/*
 * Helpers for formatting and printing logs: appending log data to messages, JSON serialization
 * with a text fallback, stack traces, config checks, and writing to the Android log by level with
 * long debug and verbose output split into chunks.
 */
package core.logging

import android.util.Log
import app.core.sdk.SdkInstanceManager
import config.LogConfig
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import logs.DebuggerLogConfig
import logs.LogData
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

fun List<LogData>.appendLogData(message: String): String {
    var resultMessage = message
    forEach {
        // Example: message "Sent" with key a and value 1 becomes "Sent{ a: 1} ".
        resultMessage += "{ ${it.key}: ${it.value}} "
    }
    return resultMessage
}

internal fun <T> serialize(
    serializer: SerializationStrategy<T>,
    data: T
): String {
    // On a SerializationException the failure is logged at level 1 and toString is returned, so
    // callers still get text.
    return try {
        jsonFormat.encodeToString(serializer, data)
    } catch (e: SerializationException) {
        Logger.log(1, e) { "Core__LogUtil getSerializedEncodedData():" }
        data.toString()
    }
}

fun stackTraceToString(throwable: Throwable?): String {
    if (throwable == null) return ""
    var currentThrowable: Throwable? = throwable
    // Walks the whole cause chain; any UnknownHostException in it yields an empty trace.
    while (currentThrowable != null) {
        if (currentThrowable is UnknownHostException)
            return ""
        currentThrowable = currentThrowable.cause
    }
    val stringWriter = StringWriter()
    val pw = PrintWriter(stringWriter)
    throwable.printStackTrace(pw)
    pw.flush()
    return stringWriter.toString()
}

/*
 * Returns true if Debugger log is enabled and has not expired.
 * */
internal fun isDebuggerLogEnabled(debuggerLogConfig: DebuggerLogConfig, currentTimeInUTC: Long): Boolean {
    return debuggerLogConfig.isEnabled && debuggerLogConfig.expiresAt > currentTimeInUTC
}

/*
 * Returns true if the logs should be logged for this level
 * */
internal fun isLogEnabled(logConfig: LogConfig, level: Int): Boolean {
    return logConfig.isEnabled && logConfig.level >= level
}

/*
 * Returns true if any debugger instance is enabled.
 * */
fun isAnyDebuggerLogEnabled(): Boolean {
    var isDebuggerLogEnabled = false
    SdkInstanceManager.getInstanceMap().values.forEach {
        // ORs the flag across all registered instances; the result is false when none is
        // registered.
        isDebuggerLogEnabled = isDebuggerLogEnabled or it.sdkConfig.debuggerLogConfig.isEnabled
    }
    return isDebuggerLogEnabled
}

fun printLog(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
    // A non-blank sub tag goes in front, as in "Sub message".
    val finalMessage = if (!subTag.isBlank()) "$subTag $message" else message
    if (message.isBlank()) {
        return
    }
    // 1: error, 2: warn, 3: info, 4: debug, 5: verbose
    when (level) {
        // Only the error level passes the throwable to Log; other levels print no stack trace, and
        // levels outside 1 to 5, such as 0, print nothing.
        1 -> {
            throwable?.let {
                Log.e(tag, finalMessage, throwable)
            } ?: Log.e(tag, finalMessage)
        }
        2 -> Log.w(tag, finalMessage)
        3 -> Log.i(tag, finalMessage)
        4 -> printLongLog(Log.DEBUG, tag, finalMessage)
        5 -> printLongLog(Log.VERBOSE, tag, finalMessage)
    }
}

/**
 * Logs long messages by splitting them into chunks of at most 4000 characters.
 * */
private fun printLongLog(level: Int, tag: String, message: String) {
    var msg = message
    // Example: a message of 9,000 characters prints as 4,000, 4,000 and 1,000.
    while (msg.length > 4000) {
        val line = msg.substring(0, 4000)
        Log.println(level, tag, line)
        msg = msg.substring(4000)
    }
    Log.println(level, tag, msg)
}

private val jsonFormat = Json {
    // Default values and nulls are written out rather than left out.
    encodeDefaults = true
    explicitNulls = true
}
