package app.ui

/**
 * An arena section of the home screen with its arena entries; adapters and view holders name
 * ArenaMainResponseItem this way.
 */
typealias ArenaMainResponse = ArenaMainResponseItem
