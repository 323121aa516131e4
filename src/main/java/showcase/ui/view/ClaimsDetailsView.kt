/*
 * Shows a claim as a top-arranged column with VideoBox first, then a small description built from
 * the title and subtitle read from details() and from the claim's description field. The parameter
 * order differs from the sibling views, with onButtonClick before minWidth, so positional callers
 * must match it.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionSmall
import app.showcase.viewmodel.ShowcasePageViewModel

object ClaimsDetailsView {
    @JvmStatic
    @Composable
    fun showDetails(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit,
        minWidth: Int
    ) {
        // Column node
        val modifier = Modifier
        val verticalArrangement = Arrangement.Top
        Column(modifier, verticalArrangement) {
            VideoBox(
                claimsResponseData,
                onButtonClick,
                minWidth
            )
            // details() is called twice on each run, once for title and once for subtitle.
            ViewTypeDescriptionSmall(
                minWidth,
                claimsResponseData.details().title(),
                claimsResponseData.description,
                claimsResponseData.details().subtitle(),
                claimsResponseData,
                showcasePageViewModel
            )
        }
    }
}
