/*
 * Shows the current string of a Compose state as a short toast on the MyPlans screen, clearing the
 * loading flag first. When the state holds null, neither the flag nor the screen changes.
 */
package app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.MyPlans

class PlanToastCoroutine(private val valueState: State<String?>, private val loading: MutableState<Boolean>, private val plans: MyPlans) {
    suspend fun showPlanToast() {
        if (valueState.value != null) {
            loading.value = false
            val text: String = valueState.value!!
            Toast.makeText(plans, text, Toast.LENGTH_SHORT).show()
        }
    }
}
