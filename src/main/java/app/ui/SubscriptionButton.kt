/*
 * Draws the content of a subscription button row: a small white spinner while loadingState is
 * true, otherwise a white label in the button font. Reading loadingState.value during composition
 * makes the content recompose when that state changes.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.ads.FontIds
import java.util.Locale

class SubscriptionButton(
    private val loadingState: MutableState<Boolean>,
    private val subscription: SubscriptionPlan?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (loadingState.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(
                    16.dp
                ),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            // A plan with isFreetrail true, freetraildays above zero and a planAction of BUY in
            // any letter case reads "Start Free Trial". For example, 7 days with "buy" gives that
            // label, while 0 days falls back to planAction as stored.
            val buttonText = when {
                subscription?.isFreetrail == true && subscription.freetraildays != null && subscription.freetraildays!! > 0 -> {
                    if (subscription.planAction?.uppercase(Locale.ROOT) == "BUY") {
                        "Start Free Trial"
                    } else {
                        subscription?.planAction ?: "".uppercase(Locale.ROOT)
                    }
                }
                else -> subscription?.planAction ?: "".uppercase(Locale.ROOT)
            }
            
            Text(
                buttonText,
                color = Color.White,
                fontFamily = FontFamily(
                    Font(FontIds.button_font)
                )
            )
        }
    }
}
