package app.ui

/**
 * The observer of a category list header, as CategoryListFragment names it.
 */
internal typealias GetCategoryObserver = ArenaStateSetter
