package app.ui

/**
 * The category list's adapter, as CategoryListFragment names it.
 */
typealias CategoryAdapter = ViewAllCategoryAdapter
