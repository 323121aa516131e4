package logger

/** A log the SDK writes through (SdkLogger writes into its SdkInstance's log). */
interface Logger {
    fun log(level: LogLevel, throwable: Throwable?, message: () -> String)
}
