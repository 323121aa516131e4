package logger

/** The levels a [Logger] is called with; SdkLogger maps them onto the 1 (error) to 5 (verbose) scale. */
enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
