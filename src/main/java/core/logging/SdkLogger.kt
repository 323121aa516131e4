/*
 * Adapts the public LogLevel logger interface to the SDK instance's numeric logger.
 */
package core.logging

import logger.LogLevel
import logger.Logger
import model.SdkInstance

/**
 * Implementation of [Logger] to for Logging for this SDK.
 */
class SdkLogger(private val sdkInstance: SdkInstance) : Logger {
    override fun log(
        level: LogLevel,
        throwable: Throwable?,
        message: () -> String,
    ) {
        // ERROR to VERBOSE become 1 to 5; any other LogLevel value is dropped without logging.
        when(level) {
            LogLevel.ERROR -> sdkInstance.logger.log(1, throwable, message = message)
            LogLevel.WARN -> sdkInstance.logger.log(2, throwable, message = message)
            LogLevel.INFO -> sdkInstance.logger.log(3, throwable, message = message)
            LogLevel.DEBUG -> sdkInstance.logger.log(4, throwable, message = message)
            LogLevel.VERBOSE -> sdkInstance.logger.log(5, throwable, message = message)
            else -> Unit
        }
    }
}
