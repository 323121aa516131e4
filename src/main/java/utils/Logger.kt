package utils

/** The games SDK's log (logMessage(level, tag, message)): the MiniAppManager companion. */
typealias Logger = app.util.MiniAppManager.utils
