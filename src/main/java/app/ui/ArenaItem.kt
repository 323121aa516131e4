package app.ui

/**
 * One entry of an arena section (ArenaMainResponseItem.arenaItems); the adapters and callbacks
 * name ArenaItems this way.
 */
typealias ArenaItem = ArenaItems
