package navigation

import app.util.MiniAppManager

/**
 * MiniAppManager under the name some callers import it by.
 */
typealias Utils = MiniAppManager

/**
 * MiniAppManager's companion under the name some callers import it by.
 */
val utils: MiniAppManager.utils
    get() = MiniAppManager.utils
