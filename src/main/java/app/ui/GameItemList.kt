package app.ui

/** A page of games (next, count, results), under the name the game-list callback gives it. */
typealias GameItemList = CategoryListResponse
