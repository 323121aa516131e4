/*
 * Runs the spin callback, then navigates to the crowns screen, and only then finishes the current
 * activity.
 */
package app.economy.ui

class ClickFinishAction(
    val activity: android.app.Activity,
    val onSpinClick: () -> kotlin.Unit
) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        onSpinClick()
        Navigator.navigateToCrowns(
            activity,
            ""
        )
        activity.finish()
    }

}
