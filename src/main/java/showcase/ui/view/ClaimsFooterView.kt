package showcase.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.model.ClaimsResponseData
import theme.ThemeColorProvider
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionMedium
import app.showcase.viewmodel.ShowcasePageViewModel

/**
 * Lays out a box with a background colour and spacing of 16, holding a row of VideoBox and a
 * medium description. A divider follows below the box.
 */
object ClaimsFooterView {
    @JvmStatic
    @Composable
    fun showFooter(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit
    ) {
        val modifier = Modifier
        // background wraps modifier first and padding with 16 wraps the result, so the nesting
        // order decides which area gets the colour.
        val boxModifier = modifier
            .background(
                ThemeColorProvider.localColors().current.backgroundColor()
            )
            .padding(16.dp)

        // Box node
        Box(boxModifier) {
            // Row node
            // The row uses the plain modifier, not boxModifier, so the colour and the 16 apply only
            // to the box.
            Row(modifier) {
                VideoBox(
                    claimsResponseData,
                    onButtonClick,
                    minWidth
                )
                ViewTypeDescriptionMedium(claimsResponseData, showcasePageViewModel)
            }
        }

        // The divider is emitted after the box, so it sits outside the box, and its colour comes
        // from dividerColor().
        HorizontalDivider(
            modifier.fillMaxWidth().height(1.dp),
            color = ThemeColorProvider.localColors().current.dividerColor()
        )
    }

}
