/*
 * Runs the callback first, then opens Crowns with an empty argument and finishes the activity.
 */
package app.economy.ui

import android.app.Activity

class FinishActivityAction(
    private val activity: Activity,
    private val onFinish: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onFinish()
        Navigator.navigateToCrowns(activity, "")
        activity.finish()
    }
}
