/*
 * Suspend block that runs when the error state holds a value: it clears the loading flag and shows
 * that value, cast to String, as a short toast.
 */
package app.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import kotlinx.coroutines.CoroutineScope

internal class PlanErrorToast(
    private val errorState: State<Any?>,
    private val loadingFlag: MutableState<Boolean>,
    private val plans: MyPlans,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (errorState.value != null) {
            loadingFlag.value = false
            Toast.makeText(plans, errorState.value as String, Toast.LENGTH_SHORT).show()
        }
    }
}
