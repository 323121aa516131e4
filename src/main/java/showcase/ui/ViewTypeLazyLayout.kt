package showcase.ui

/**
 * The lazy layout a showcase row is drawn with (ShowcasePage's mapping from the row's view type):
 * a pager, a row, a column, a grid, or the banner.
 */
enum class ViewTypeLazyLayout {
    VIEW_PAGER,
    ROW,
    COLUMN,
    GRID,
    BANNER
}

/** The name the view type mappings (app.model.ViewTypeMappings) hold it under. */
typealias LazyLayoutType = ViewTypeLazyLayout
