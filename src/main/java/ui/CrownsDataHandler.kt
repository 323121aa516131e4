package ui

/** Fills the crowns wallet's tabs from the wallet settings: app.economy.ui.TabHeaderCallback. */
internal typealias CrownsDataHandler = app.economy.ui.TabHeaderCallback
