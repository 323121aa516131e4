package app.ui

/**
 * AppTracker and its sync callbacks name the stored analytics event this way.
 */
typealias TrackedEvent = StringifiedEvent
