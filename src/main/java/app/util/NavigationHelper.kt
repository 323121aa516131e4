package app.util

/**
 * The screen launchers (Navigator) under the name the cloud subscription page uses.
 */
typealias NavigationHelper = Navigator
