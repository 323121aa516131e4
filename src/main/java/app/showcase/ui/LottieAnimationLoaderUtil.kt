/*
 * Plays a Lottie animation from a raw resource, looping forever from the moment it appears.
 */
package app.showcase.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieAnimationLoaderUtil(resId: Int) {
    // The composition loads asynchronously and stays null until ready, so nothing is drawn before
    // then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )

    // Progress is passed as a lambda so only drawing reads it, avoiding recomposition every frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
    )
}
