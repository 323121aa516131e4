package app.ui

/** The play dialog host, under the name the game info sheet gives it. */
typealias PlayListener = ui.PlayListener
