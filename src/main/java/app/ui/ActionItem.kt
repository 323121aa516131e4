package app.ui

/** An item of a slider or header tab row, under the name its callbacks and MiniAppManager give it. */
typealias ActionItem = DetailsItem
