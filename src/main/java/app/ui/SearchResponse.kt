package app.ui

/** The search results page (next, previous, count, results), under the name the search callback gives it. */
typealias SearchResponse = SearchActivityResponse
