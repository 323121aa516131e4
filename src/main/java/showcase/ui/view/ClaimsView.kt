/*
 * Renders a claim entry as a video box stacked above a large description block. The click callback
 * and the position index are passed through unchanged to the child composables.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionLarge
import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel

@Composable
fun showClaims(
    claimsResponseData: ClaimsResponseData,
    showcasePageViewModel: ShowcasePageViewModel,
    index: Int,
    onButtonClick: (ClaimsResponseData) -> Unit
) {
    Column {
        // onButtonClick is forwarded directly, so clicks inside the video box reach the caller
        // with this same claim.
        VideoBox(
            claimsResponseData,
            onButtonClick = onButtonClick,
            index

        )
        // maxLines = 1 limits the description block to a single line here.
        ViewTypeDescriptionLarge(
            index,
            claimsResponseData,
            showcasePageViewModel,
            true,
            maxLines = 1
        )
    }
}
