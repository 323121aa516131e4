/*
 * Stacks a VideoBox above a ShowcaseCard for one claim, in a column sized to its content with
 * start alignment and 7 dp between the children. Both children receive the same minWidth and claim
 * data, and only VideoBox gets onButtonClick.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.model.ClaimsResponseData
import app.showcase.ui.ShowcaseCard
import app.showcase.ui.VideoBox
import app.showcase.viewmodel.ShowcasePageViewModel

object ClaimsButtonsView {
    @JvmStatic
    @Composable
    fun showButtons(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit
    ) {
        // This column uses wrapContentSize and a spacing built from 7. The other column views here
        // use the plain modifier and Arrangement.Top.
        val modifier = Modifier.wrapContentSize()
        val verticalArrangement = Arrangement.spacedBy(7.dp)

        // Column node
        Column(modifier, verticalArrangement, Alignment.Start) {
            // Declaration order sets the stacking: VideoBox is placed first, at the top, and the 7
            // dp gap falls between it and the card.
            VideoBox(
                claimsResponseData,
                onButtonClick,
                minWidth
            )

            ShowcaseCard(
                minWidth,
                claimsResponseData,
                showcasePageViewModel,
                false,
                1
            )
        }
    }
}
