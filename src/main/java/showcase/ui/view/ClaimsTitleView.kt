/*
 * Renders the same column as the details view, with VideoBox above a small description, but
 * computes minWidth itself from BaseUtils.getScreenWidth(0.5f) instead of taking it as a
 * parameter. Callers therefore cannot set the width, and both children share the computed value.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.model.ClaimsResponseData
import app.sdk.util.BaseUtils
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionSmall
import app.showcase.viewmodel.ShowcasePageViewModel

object ClaimsTitleView {
    @JvmStatic
    @Composable
    fun showTitle(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit
    ) {
        // This is the result of getScreenWidth minus 24; a result of 200 gives 176, and a result
        // under 24 gives a negative width. It is recomputed on every run.
        val minWidth = BaseUtils.getScreenWidth(0.5f) - 24
        // Column node
        val modifier = Modifier
        val verticalArrangement = Arrangement.Top
        // With no horizontal alignment argument, the column uses Compose's default start
        // alignment.
        Column(modifier, verticalArrangement) {
            VideoBox(
                claimsResponseData,
                onButtonClick,
                minWidth
            )
            // Title and description are read into locals before the call, but the subtitle is read
            // inline, so details() is still called twice.
            val title = claimsResponseData.details().title()
            val description = claimsResponseData.description
            ViewTypeDescriptionSmall(
                minWidth,
                title,
                description,
                claimsResponseData.details().subtitle(),
                claimsResponseData,
                showcasePageViewModel
            )
        }
    }
}
