/*
 * Shows the no-balance string resource in white text, reading it through the activity captured at
 * construction when invoked inside composition.
 */
package app.economy.ui

import android.app.Activity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import economy.R

class NoBalanceMessage(
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = activity.getString(R.string.no_balance_message),
            color = Color.White,
        )
    }
}
