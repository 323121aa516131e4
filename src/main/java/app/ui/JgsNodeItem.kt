package app.ui

/** A games-SDK node item ("<JGSNODE>"), under the name the response models give it. */
typealias JgsNodeItem = JGSNODEItem
