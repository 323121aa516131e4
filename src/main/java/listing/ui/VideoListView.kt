/*
 * Shows claims in a lazily built vertical list. Each row is an optional toggle view, always marked
 * resumed, and a button click hands the claim and its position back to the caller.
 */
package listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.model.ClaimsResponseData
import app.showcase.viewmodel.ShowcasePageViewModel
import showcase.ui.view.ClaimsOptionalToggleView

@Composable
fun showVideoList(claimsResponse: List<ClaimsResponseData>, showcasePageViewModel: ShowcasePageViewModel,  onViewTypeClick: (ClaimsResponseData, content: Int) -> Unit){
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
    ) {
        // Rows are keyed by id so each row's state stays with its claim. On each click, indexOf
        // scans the whole list; with claims a, b, c, clicking b sends 2.
        items(claimsResponse, key = { it.id }) { claim ->
            ClaimsOptionalToggleView.showOptionalToggle(
                claimsResponseData = claim,
                showcasePageViewModel = showcasePageViewModel,
                // The position handed to the callback is 1-based
                onButtonClick = { onViewTypeClick(claim, claimsResponse.indexOf(claim) + 1) },
                isResumed = true
            )
        }
    }
}
