package app.ui

/** The arena's challenges answer: the same view-all shape as its tournaments answer. */
typealias GamesResponse = ViewAllResponse
