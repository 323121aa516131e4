/*
 * Builds a composable that shows the try_again string in white.
 */
package app.economy.ui

import android.app.Activity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.economy.R

/**
 * The string is read through the given activity each time the returned lambda composes.
 */
fun RewardTryAgainContent(activity: Activity): @Composable () -> Unit = {
    Text(
        text = activity.getString(R.string.try_again),
        color = Color.White
    )
}
