package app.ui

/** The per-thread date format, under the name the streak callback gives it. */
typealias PREFIXES = DateFormatHolder
