package logs

/**
 * One log line as LogBuffer hands it to storage: the level's name ("error" ... "verbose"), the
 * time it was logged (sdkCurrentTime, ms) and its details.
 */
data class LogRecord(val level: String, val time: Long, val details: LogDetails)
