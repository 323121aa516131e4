package app.ui

/**
 * A Boolean callback that ignores its argument and does nothing.
 */
internal object NoOpBooleanAction : (Boolean?) -> Unit {
    override fun invoke(someBoolean: Boolean?): Unit = Unit
}
