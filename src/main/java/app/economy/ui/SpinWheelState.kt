package app.economy.ui

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlin.random.Random
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/***
 * State of a spin wheel.
 * Can be used to stop the wheel.
 *
 * @param stopDuration The spinning animation duration when stopping the wheel
 * @param stopNbTurn The number of full spinning turn made when stopping the wheel
 */
data class SpinWheelState(
    val items: List<SpinWheelItem>,
    val initSpinWheelSection: Int?,
    val onSpinningFinished: (() -> Unit)?,
    val stopDuration: Duration,
    val stopNbTurn: Float,
    val rotationPerSecond: Float,
    val scope: CoroutineScope
    ) {
    /**
     * Absolute rotation angle of the wheel
     */
    val rotation = Animatable(0F)

    /**
     * Keeps the wheel turning until [setRewardIndex] stops it (launchInfinite).
     */
    suspend fun spinInfinitely() {
        launchInfinite(this)
    }

    /**
     * The reward the server picked: the wheel stops at that section ([stopWheel]).
     */
    fun setRewardIndex(index: Int) {
        stopWheel(index)
    }

    /**
     * Stop the wheel at the given section.
     * The wheel exists to fully spin the [stopNbTurn] time and stops at the selected section with some randomness.
     * If nothing happens, you should check that the given section exists in [items].
     *
     * @param section The index of the current [SpinWheelItem].
     */
    fun stopWheel(section: Int) {
        Log.e("NewSpinWheelActivity", "to be stopped at "+section+" index")
        // A section outside items only logs; no animation starts.
        if (section in items.indices) scope.launch {
            val sectionAngle = 360f / items.size
            val sectionRotate = - section * sectionAngle
            val randomness = sectionAngle * 0.2F
            val sign = if (Random.nextBoolean()) 1f else -1f
            // With 8 items, each section is 45°. Section 2 turns to -90°, shifted by under 4.5°
            // either way.
            val randomRotate = sectionRotate + Random.nextDouble(0.0, randomness / 2.0).toFloat() * sign
            // 360 - r%360 + r is the next full turn above r. For r=100 and stopNbTurn=3:
            // 360+1080-90 = 1350° before the offset.
            val targetRotation = 360f - (rotation.value % 360) + (stopNbTurn * 360f + rotation.value + randomRotate)
            // Linear easing keeps constant speed until the wheel stops.
            rotation.animateTo(targetRotation, tween(stopDuration.inWholeMilliseconds.toInt(), easing = LinearEasing))
            onSpinningFinished?.invoke()
        } else Log.e("NewSpinWheelActivity", "cannot stop wheel, section $section not exists in items")
    }
}
