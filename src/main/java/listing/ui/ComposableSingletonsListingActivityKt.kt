/*
 * Supplies one shared composable lambda that draws the action icon from ActionIconKeys as a fixed
 * 24dp square.
 */
package listing.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.ActionIconKeys

object ComposableSingletonsListingActivityKt {
    // 24dp icon with the default tint and no content description
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ActionIconKeys.actionIcon),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp),
        )
    }
}
