package comment.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import common.MoreOptionsAction

/**
 * Both lambdas are object properties, so each is built once and shared by every caller.
 */
object SortCommentsDropdownComposables {
    /**
     * Composable singleton that shows the sort label text.
     */
    val sortLabelComposable: @Composable () -> Unit =
        {
            // The label is looked up from MoreOptionsAction.sortLabel on every run rather than
            // captured once.
            val label =
                stringResource(MoreOptionsAction.sortLabel)
            Text(
                label
            )
        }

    /**
     * Composable singleton that shows the sort option text.
     */
    val sortItemComposable: @Composable () -> Unit =
        {
            val itemText =
                stringResource(MoreOptionsAction.sortOptionLabel)
            Text(
                itemText
            )
        }

}
