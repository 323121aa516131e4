package app.util

/**
 * MiniAppManager under the name some callers import it by.
 */
typealias Utils = MiniAppManager
