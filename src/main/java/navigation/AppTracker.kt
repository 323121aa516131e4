package navigation

/** The games SDK's session and event tracker (app/ui/AppTracker.kt), under the name the arena lists import. */
typealias AppTracker = app.ui.AppTracker
