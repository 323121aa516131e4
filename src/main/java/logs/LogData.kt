package logs

/**
 * One key/value pair attached to a log line; appendLogData prints it as "{ key: value} ".
 */
data class LogData(val key: String, val value: String)
