package navigation

import app.util.MiniAppManager

/**
 * MiniAppManager under the name some callers import it by.
 */
typealias Utils = MiniAppManager
