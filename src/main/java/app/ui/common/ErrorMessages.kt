package app.ui.common

/** The value the one-argument callbacks give back when they have nothing to return. */
object ErrorMessages {
    @JvmField
    val UnitValue: Unit = Unit
}
