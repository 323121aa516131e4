/*
 * A shared callback that accepts a nullable Boolean and does nothing.
 */
package app.ui

class BooleanIgnoreAction : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {}
    companion object{
        @JvmField
        val instance = BooleanIgnoreAction()
    }
}
