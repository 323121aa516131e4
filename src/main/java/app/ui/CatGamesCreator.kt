package app.ui

/**
 * The Parcelable.Creator of CatGames; CatGames names it this way.
 */
typealias CatGamesCreator = ItemListCreator4
