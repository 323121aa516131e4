/*
 * Composable callable that renders MyPlans' action bar with the stored command string.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.galsavik.jiogamessdk.activity.cloud.MyPlans

internal class PlansUpdateLambda(
    private val plans: MyPlans,
    private val command: String
) {
    @Composable
    operator fun invoke() {
        plans.RenderActionBar(command)
    }

}
