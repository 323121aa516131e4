package app.ui

/** One of a tournament's top players, under the name the tournament details give it. */
typealias Topper = TopperItem
