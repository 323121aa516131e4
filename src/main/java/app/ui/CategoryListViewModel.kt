package app.ui

/**
 * The category list's view model, as CategoryListFragment names it.
 */
typealias CategoryListViewModel = CategoryViewModel
