package app.ui

import app.util.MiniAppManager
import app.util.PrefTypeEntries

/**
 * MiniAppManager.PrefType under the names this package reads it by, Utils.PrefType and
 * MiniAppUtils.PrefType: those are typealiases of MiniAppManager, and a typealias does not reach a
 * nested class, so the name is read on the companion. It stands here, outside app.util, so that
 * MiniAppManager's own `when`s over PrefType still see the enum itself.
 */
val MiniAppManager.utils.PrefType: PrefTypeEntries
    get() = PrefTypeEntries
