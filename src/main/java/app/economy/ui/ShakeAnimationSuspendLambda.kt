/*
 * Animates the given Animatable back to 0f using shakeAnimationSpec, suspending until the
 * animation ends; the scope argument is ignored.
 */
package app.economy.ui

class shakeAnimationSuspend(
    val shakeAnimatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        shakeAnimatable.animateTo(0f, shakeAnimationSpec)
    }

}
