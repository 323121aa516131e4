package app.ui

/** The app-session duration callback, under the name the session database controller gives it. */
typealias SessionTrackerEvent = EnableFlagLambda
