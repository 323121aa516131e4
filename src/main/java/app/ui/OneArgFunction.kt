package app.ui

/** A one-argument callback that takes and gives back any value, as the callbacks name it. */
typealias OneArgFunction = (Any?) -> Any?
