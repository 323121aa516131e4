package app.ui

/** The WinnersDetails creator, under the name WinnersDetails gives it. */
typealias WinnersDetailsCreator = ItemPairCreator
