/*
 * Singleton lambdas for the wheel: three no-op callbacks and a keyframe block that produces an
 * oscillating offset.
 */
package app.economy.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec

// () -> Unit, does nothing
object ReturnUnit0 : Function0<Unit> {
    override fun invoke() {}
}

object ReturnUnit1 : Function0<Unit> {
    override fun invoke() {}
}

object ReturnUnit2 : Function0<Unit> {
    override fun invoke() {}
}

// KeyframesSpecConfig<Float>.() -> Unit: shake offsets over 800 ms
object PulseKeyframes : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(spec: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // This must be set before the loop, because each keyframe time is computed from
        // durationMillis.
        spec.durationMillis = 800
        val easing = FastOutSlowInEasing
        for (i in 1..8) {
            val offset = when (i % 3) {
                0 -> 4f
                1 -> -4f
                else -> 0f
            }
            // Keyframes land every 80 ms, from 80 to 640; the offsets -4, 0, 4 repeat and end at 0
            // at 640.
            with(spec) {
                (offset at (durationMillis / 10 * i)) using easing
            }
        }
    }
}
