package app.ui

/** The game details screen's name for the game part of a game details response. */
typealias FeedItem = GameDetails2
