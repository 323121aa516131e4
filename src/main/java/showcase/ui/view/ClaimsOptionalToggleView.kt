package showcase.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionLarge
import app.showcase.viewmodel.ShowcasePageViewModel

/**
 * Lays out a column with VideoBox and a large description. Both get width 0, and minWidth is not
 * a parameter.
 */
object ClaimsOptionalToggleView {
    @JvmStatic
    @Composable
    fun showOptionalToggle(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit,
        // Default value when the argument is omitted; a null is read as false further down.
        isResumed: kotlin.Boolean? = null
    ) {
        // Column node
        val modifier = Modifier
        val verticalArrangement = Arrangement.Top
        Column(modifier, verticalArrangement) {
            VideoBox(
                claimsResponseData,
                onButtonClick,
                0,
                true
            )
            // Whether null was passed or defaulted, it reaches the description as false.
            ViewTypeDescriptionLarge(
                0,
                claimsResponseData,
                showcasePageViewModel,
                isResumed ?: false,
                true
            )
        }
    }
}
