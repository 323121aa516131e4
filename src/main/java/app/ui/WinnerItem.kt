package app.ui

/**
 * One winner row of a results card, as ArenaListAdapter names the section detail item.
 */
typealias WinnerItem = OptimizedDetailsItem
