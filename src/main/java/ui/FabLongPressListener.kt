package ui

/** A long press on the arena game screen's floating button (app/ui/ArenaHideAndResetLambda.kt). */
typealias FabLongPressListener = app.ui.ArenaHideAndResetLambda
