package app.ui

/** The parcel creator of GameRecom, under the name GameRecom gives it. */
typealias ItemListCreator3 = GameRecomCreator
