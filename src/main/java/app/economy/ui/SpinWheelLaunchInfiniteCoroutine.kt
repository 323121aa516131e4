/*
 * Spins the wheel at a constant speed by animating state.rotation one full turn and repeating that
 * turn until the calling coroutine is cancelled.
 */
package app.economy.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

// Coroutine that keeps the wheel rotating forever
internal suspend fun launchInfinite(state: SpinWheelState) {
    // One 360° turn every rotationPerSecond seconds.
    val degreesPerMillis = state.rotationPerSecond * 1000
    // The target is measured from the current angle. For example, at 90f with rotationPerSecond 2,
    // the wheel turns from 90 to 450 over 2000 ms. Restart then jumps back to 90, which looks the
    // same because the two angles differ by exactly 360.
    val toValue = state.rotation.value + 360f

    state.rotation.animateTo(
        targetValue = toValue,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = degreesPerMillis.toInt(),
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )
}
