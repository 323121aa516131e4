package logs

/**
 * The body of a stored log record: the message, its key-value data and the stack trace of the
 * throwable logged with it (empty when there is none).
 */
data class LogDetails(val message: String, val logData: List<LogData>, val stackTrace: String)
