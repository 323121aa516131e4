package app.ui

/**
 * The base of the home section view holders, as they name BaseItemViewHolder.
 */
typealias BaseSectionHolder = BaseItemViewHolder
