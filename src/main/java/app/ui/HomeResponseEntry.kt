package app.ui

/** One entry of a home element's details, under the name the home response creator gives it. */
typealias HomeResponseEntry = DetailsItem
