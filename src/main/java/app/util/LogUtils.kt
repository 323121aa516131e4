package app.util

/** MiniAppManager under the name some callbacks log through (LogUtils.logMessage). */
typealias LogUtils = MiniAppManager
