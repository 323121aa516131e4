/*
 * Draws a clickable rounded box whose look, size, text and click handler all come from a
 * CustomButtonConstraints value. A click first reports an analytics event carrying gameId and
 * customField1, and only then calls the caller's onClick. While loaderColor is set, the box shows
 * a small spinner in that color instead of the label, so the caller switches the loading state by
 * setting or clearing that one field.
 */
package app.sdk.util

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.ClickEventAnalyticsData
import theme.appFontFamily

@Composable
fun CustomButton(
    gameId: String ="",
    customField1: String ="",
    customButtonConstraints: CustomButtonConstraints
) {
    // Handle button click
    val onButtonClick: () -> Unit = {

        // Track click event for analytics
        AnalyticsTracker.trackClickEvent(
            ClickEventAnalyticsData(
                buttonId = "w_rep_reps",
                gameId = gameId,
                customField1 = customField1
            )
        )

        customButtonConstraints.onClick()
    }

    Box(
        modifier = customButtonConstraints.modifier.clip(RoundedCornerShape(customButtonConstraints.clipRadius))
            .height(customButtonConstraints.buttonHeight).background(customButtonConstraints.buttonBackgroundColor)
            .clickable(onClick = onButtonClick).wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // A non-null loaderColor means loading, and the spinner keeps the label's padding inside
        // the button.
        if (customButtonConstraints.loaderColor != null) {
            Box(modifier = Modifier.padding(customButtonConstraints.horizontalPadding, customButtonConstraints.verticalPadding)) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp),
                    color = customButtonConstraints.loaderColor
                )
            }

        } else {
            Text(
                modifier = Modifier.padding(horizontal = customButtonConstraints.horizontalPadding, vertical = customButtonConstraints.verticalPadding),
                text = customButtonConstraints.buttonText, color = customButtonConstraints.color, fontSize = customButtonConstraints.fontSize,
                lineHeight = customButtonConstraints.lineHeight, fontWeight = FontWeight.Medium, fontFamily = appFontFamily
            )

        }


    }
}
