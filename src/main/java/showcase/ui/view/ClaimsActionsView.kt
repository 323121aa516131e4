/*
 * Builds the layout for one claim: a column centred horizontally that holds a VideoBox inside a
 * box padded 16 dp left and right, followed by a large description. Both children get the same
 * ClaimsResponseData and minWidth, and only VideoBox gets onButtonClick, so button events leave
 * through that callback. No state is kept here, and each recomposition rebuilds the tree from the
 * arguments.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionLarge
import app.showcase.viewmodel.ShowcasePageViewModel

object ClaimsActionsView {
    @JvmStatic
    @Composable
    fun showActions(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit
    ) {
        // One alignment companion feeds the column's horizontal alignment.
        val alignmentCompanion = Alignment
        val horizontalAlignment = alignmentCompanion.CenterHorizontally

        // Column node
        val modifier = Modifier
        Column(
            modifier,
            Arrangement.Top,
            horizontalAlignment
        ) {
            // Box node with horizontal padding
            val boxModifier = modifier.padding(horizontal = 16.dp)
            // boxModifier extends the column's plain modifier, so the 16 dp padding applies only
            // to the box and not to the column.
            Box(boxModifier) {
                VideoBox(
                    claimsResponseData,
                    onButtonClick,
                    minWidth
                )
            }

            // This is emitted after the box, so it is a column child outside the padded box.
            ViewTypeDescriptionLarge(
                minWidth,
                claimsResponseData,
                showcasePageViewModel,
                false,
                true
            )
        }
    }
}
