/*
 * Shows creators in a lazily built, padded vertical list. Each creator's follow status becomes a
 * label, which goes to CreatorListItem along with the view model and token.
 */
package listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.model.CreatorResponseData
import showcase.listing.ListingPageViewModel

@Composable
fun showCreatorList(
    listingPageViewModel: ListingPageViewModel,
    creatorResponse: List<CreatorResponseData>,
    token: String
){
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(12.dp),
    ) {
        items(creatorResponse, key = { it.claimId }) {
            // A null followingInfo or a following value other than true counts as not following,
            // so the label is Follow.
            val following = it.followingInfo?.following == true
            val followText = if(following) "Following" else "Follow"
            CreatorListItem(listingPageViewModel, it, followText, token)
        }
    }
}
