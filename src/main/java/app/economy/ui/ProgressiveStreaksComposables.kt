/*
 * Holds two composable lambdas, one drawing an info icon and one drawing a back arrow, both tinted
 * white with an Icon from a drawable resource. Because they live on an object, each lambda is
 * created once and shared by every caller.
 */
package app.economy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableSingletons_ProgressiveStreaksActivityKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit =
        {
            Icon(
                painterResource(
                    res.Drawables.infoIcon
                ),
                "Info Button",
                tint = Color.White
            )
        }

    @JvmField
    val `lambda-2`: @Composable () -> Unit =
        {
            // Same call as the info icon with only the drawable and "Back Arrow"
            // description changed.
            Icon(
                painterResource(
                    res.Drawables.backArrow
                ),
                "Back Arrow",
                tint = Color.White
            )
        }

}
