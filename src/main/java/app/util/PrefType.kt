package app.util

/**
 * MiniAppManager's preference types under the name the package's callbacks use.
 */
typealias PrefType = MiniAppManager.PrefType

/**
 * The entries of MiniAppManager.PrefType under a name whose members reach them: read as
 * MiniAppManager.ValueType, and in app.ui as Utils.PrefType (a typealias does not reach a nested class).
 */
object PrefTypeEntries {
    val STRING = PrefType.STRING
    val INTEGER = PrefType.INTEGER
    val BOOLEAN = PrefType.BOOLEAN
}
