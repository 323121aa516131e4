package app.util

/**
 * MiniAppManager's preference types under the name the package's callbacks use.
 */
typealias PrefType = MiniAppManager.PrefType
