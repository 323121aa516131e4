package app.ui

import f1.q1_2
import kotlin.jvm.internal.Lambda
import rt.c0_2

/**
 * Passes the score, the exit flag and the request body on to the wrapped callback
 * together with both state holders.
 */
internal class PostScoreAction(
    val viewModel: Function5<Float, Boolean, q1_2<Boolean>, q1_2<Boolean>, c0_2, Unit>,
    val crownState: q1_2<Boolean>,
    val resultState: q1_2<Boolean>
) :
    Lambda<Unit>(3), Function3<Float, Boolean, c0_2, Unit> {
    override fun invoke(crownScore: Float, exit: Boolean, requestBody: c0_2) {
        viewModel.invoke(crownScore, exit, crownState, resultState, requestBody)

    }

}
