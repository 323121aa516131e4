package app.ui

/**
 * The category list's service holder, as CategoryListFragment names it.
 */
typealias CategoryRepository = ApiClientHolder
