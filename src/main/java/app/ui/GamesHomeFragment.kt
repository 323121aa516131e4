package app.ui

/** The games home fragment, under the name its adapters and callbacks give it. */
typealias GamesHomeFragment = JioGamesHomeFragment
