package app.ui

/**
 * The observer of a category list page, as CategoryListFragment names it.
 */
typealias GetCategoryListObserver = CategoryListLambda
