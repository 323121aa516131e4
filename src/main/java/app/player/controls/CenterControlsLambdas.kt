package app.player.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import common.Drawables

/**
 * Provides remembered composable lambdas to be used as icon content
 * for center controls buttons.
 */
object CenterControlsLambdas {
    /** Lambda for forward 10 seconds button icon. */
    val forwardButtonLambda: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxSize()
        val contentScale = ContentScale.Crop

        // The replay icon repeats these arguments except the drawable and the text.
        Image(
            painterResource(Drawables.forward10),
            "Forward 10 seconds",
            modifier,
            contentScale = contentScale
        )
    }

    /** Lambda for replay 10 seconds button icon. */
    val replayButtonLambda: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxSize()
        val contentScale = ContentScale.Crop

        Image(
            painterResource(Drawables.replay10),
            "Replay 10 seconds",
            modifier,
            contentScale = contentScale
        )
    }
}
