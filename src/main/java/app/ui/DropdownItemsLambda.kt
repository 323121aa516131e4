/*
 * Renders one dropdown menu item per string in the list, in list order. Each item gets a
 * remembered ResetFormAction built from the three shared states, the item's position and its text,
 * and a DropdownItemText for its content.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Renders the dropdown menu items.
 */
class DropdownItemsLambda(
    val items: List<String>,
    val onItemSelected: MutableState<Int>,
    val onItemEdited: MutableState<String>,
    val onItemRemoved: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The position passed to ResetFormAction is counted by hand, so it matches the item's
        // place in items.
        var index = 0

        for (item in items) {
            val dropdownItem = item as String

            // Keyed on both position and text, so the callback is rebuilt whenever either changes
            // for a slot and never carries a stale pair.
            val actionCallback = remember(index, dropdownItem) {
                ResetFormAction(
                    onItemSelected,
                    index,
                    onItemEdited,
                    dropdownItem,
                    onItemRemoved
                )
            }

            val menuItemLambda = DropdownItemText(dropdownItem)

            DropdownMenuItem(
                actionCallback
            ) {
                menuItemLambda(this)
            }

            index++
        }
    }

}
