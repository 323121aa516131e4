package app.ui

/** The card holder of a category listing, under the name ViewAllCategoryAdapter gives it. */
typealias GameController = GameCardViewHolder
