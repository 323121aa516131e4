package app.ui

/** An element of a games home row (a row's "details"), under the name the home fragment gives it. */
typealias HomeElement = DetailsItem
