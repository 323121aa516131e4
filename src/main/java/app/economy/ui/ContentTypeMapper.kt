package app.economy.ui

/** Gives a lazy list item's content type from the item (IndexedItemMapper_PlanCardItem). */
typealias ContentTypeMapper = (Any?) -> Any?
