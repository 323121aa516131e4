package ui

/** The games SDK's session and event tracker (app/ui/AppTracker.kt), under the name the game screens import. */
typealias AppTracker = app.ui.AppTracker
