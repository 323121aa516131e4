package app.ui

/** A game's store-front entry ("store_fronts"), under the name GamesItem gives it. */
typealias StoreFront = StoreFrontItem
