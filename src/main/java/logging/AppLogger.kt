package logging

import app.util.MiniAppManager

/** Writes a log line at the given level through the games SDK's logger. */
object AppLogger {
    fun log(level: Int, tag: String, message: String) {
        MiniAppManager.utils.logMessage(level, tag, message)
    }
}
