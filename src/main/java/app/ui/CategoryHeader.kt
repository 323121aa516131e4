package app.ui

/**
 * The header of a category list, as CategoryListFragment names SliderItem.
 */
typealias CategoryHeader = SliderItem
