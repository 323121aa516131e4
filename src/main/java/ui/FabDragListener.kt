package ui

/** A drag of the arena game screen's floating button (ArenaHideLambda in app/ui/ArenaHideAndResetLambda.kt). */
typealias FabDragListener = app.ui.ArenaHideLambda
