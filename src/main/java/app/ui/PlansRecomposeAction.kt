/*
 * Wraps a call to MyPlans.PlansUI as an object, capturing two mutable flags, a read-only JSON
 * array state and three callbacks, so the call can be stored and run later inside a composition.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import com.google.gson.JsonArray

/**
 * Re-invokes PlansUI with the same states and callbacks.
 */
class PlansRecomposeAction(
    private val plans:MyPlans,
    private val firstState:MutableState<Boolean>,
    private val secondState:MutableState<Boolean>,
    private val thirdState:State<JsonArray?>,
    private val firstCallback:(Context) -> Unit,
    private val secondCallback:(Boolean, String) -> Unit,
    private val thirdCallback:(Boolean, String) -> Unit
) {
    /**
     * Must run from a composable context; the arguments go to PlansUI unchanged and in constructor
     * order.
     */
    @Composable
    operator fun invoke() {
        plans.PlansUI(
            firstState, secondState, thirdState,
            firstCallback, secondCallback, thirdCallback
        )
    }
}
