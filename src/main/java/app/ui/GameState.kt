package app.ui

/** The games home fragment, under the name the tab-node callback gives it. */
typealias GameState = JioGamesHomeFragment
