package app.player.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import common.Drawables

/**
 * Provides remembered composable lambdas to be used as icon content
 * for top controls buttons.
 */
object TopControlsLambdas {
    /** Lambda for back icon. */
    val backIconLambda: @Composable () -> Unit = {
        val drawable = painterResource(Drawables.back)
        val modifier = Modifier.fillMaxSize()

        // No content scale is passed here, unlike the center icons.
        Image(
            drawable,
            "Back Icon",
            modifier
        )
    }

    /** Lambda for setting icon. */
    val settingIconLambda: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxSize()
        val drawable = painterResource(Drawables.setting)

        Image(
            drawable,
            "Setting Icon",
            modifier
        )
    }
}
