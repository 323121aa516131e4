package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.galsavik.jiogamessdk.activity.cloud.MyPlans

/**
 * Re-invokes PlansUI with the same states and callbacks. The composer is passed on, and p2 is not
 * used.
 */
class PlansRecomposeAction(
    private val plans:MyPlans,
    private val firstState:MutableState<Any?>,
    private val secondState:MutableState<Any?>,
    private val thirdState:State<Any?>,
    private val firstCallback:(Any?) -> Unit,
    private val secondCallback:(Any?, Any?) -> Unit,
    private val thirdCallback:(Any?, Any?) -> Unit,
    private val changedFlags:Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 1 is forced on in the stored flags before updateChangedFlags, and the result becomes
        // the changed mask.
        val changed = updateChangedFlags(changedFlags or 1)
        plans.PlansUI(
            firstState, secondState, thirdState,
            firstCallback, secondCallback, thirdCallback,
            p1, changed
        )
    }
}
