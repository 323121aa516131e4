package app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import okhttp3.RequestBody

/**
 * Passes the score, the exit flag and the request body on to the wrapped callback
 * together with both state holders.
 */
internal class PostScoreAction(
    val viewModel: Function5<Float, Boolean, MutableState<Boolean>, MutableState<Boolean>, RequestBody, Unit>,
    val crownState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>
) :
    Lambda<Unit>(3), Function3<Float, Boolean, RequestBody, Unit> {
    override fun invoke(crownScore: Float, exit: Boolean, requestBody: RequestBody) {
        viewModel.invoke(crownScore, exit, crownState, resultState, requestBody)

    }

}
