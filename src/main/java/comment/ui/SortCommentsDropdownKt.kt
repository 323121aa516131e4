/*
 * Shows a two-item popup menu for choosing how comments are sorted, either newest first or top
 * comments. The chosen label is kept in local state, which drives a check mark on the matching
 * item. Each click logs a tracking event, closes the menu and passes the label to the caller. The
 * caller is also told the menu's expanded flag while the menu content composes.
 */
package comment.ui

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties


import app.model.ClaimsResponseData

import theme.ThemeColorProvider

@Composable
fun SortCommentsDropdown(
    claimsResponseData: ClaimsResponseData,
    sortedCommentOption: String,
    selectedSortOption: (String) -> Unit,
    isExpanded: (Boolean) -> Unit
) {

    // Starts true, so the menu opens as soon as this composable enters composition; nothing here
    // sets it back to true.
    var expanded by remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no key, so a later change to sortedCommentOption does not reset the selection.
    var sortOption by remember { mutableStateOf(SortOption(sortedCommentOption)) }

    val configuration = LocalConfiguration.current

    // Close the menu whenever the device is not in portrait orientation
    DisposableEffect(configuration) {
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            expanded = false
        }
        onDispose { }
    }

    Column(
        modifier = Modifier
    ) {

        // With dismissOnClickOutside off, tapping outside leaves the menu open, so it closes
        // through an item click, an orientation change or onDismissRequest.
        DropdownMenu(
            properties = PopupProperties(
                focusable = false,
                dismissOnClickOutside = false
            ),
            expanded = expanded,
            modifier = Modifier.background(color = ThemeColorProvider.current.menuBackground),
            onDismissRequest = { expanded = false }) {

            // Called during composition of the menu content, so the callback fires on each
            // recomposition of that content rather than once per change.
            isExpanded.invoke(expanded)

            // In onClick, sortOption is assigned before its value is read, so the caller receives
            // the newly chosen label.
            DropdownMenuItem(
                colors = MenuDefaults.itemColors(
                    textColor = ThemeColorProvider.current.menuText,
                    trailingIconColor = ThemeColorProvider.current.menuIcon
                ),
                text = { Text("Newest First") },
                onClick = {
                    claimsResponseData.trackButtonEvent("w_vpcm_sbnf")

                    expanded = false
                    sortOption = SortOption("Newest First")
                    selectedSortOption(sortOption.value)
                },
                trailingIcon = {
                    if (sortOption == SortOption("Newest First")) {
                        // The check mark is drawn only on the item whose label equals the current
                        // sortOption.
                        Icon(Icons.Filled.Check, contentDescription = "Selected")
                    }
                }
            )
            // The divider is inset 15dp from the start edge and is 1dp tall.
            Divider(
                color = ThemeColorProvider.current.divider,
                modifier = Modifier
                    .padding(start = 15.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                    .height(1.dp)
            )
            DropdownMenuItem(
                colors = MenuDefaults.itemColors(
                    textColor = ThemeColorProvider.current.menuText,
                    trailingIconColor = ThemeColorProvider.current.menuIcon
                ),
                text = { Text("Top Comments") },
                onClick = {
                    claimsResponseData.trackButtonEvent("w_vpcm_sbtc")

                    expanded = false
                    sortOption = SortOption("Top Comments")
                    selectedSortOption(sortOption.value)
                },
                trailingIcon = {
                    if (sortOption == SortOption("Top Comments")) {
                        // This item alone is given the shared interactionSource remembered above.
                        Icon(Icons.Filled.Check, contentDescription = "Selected")
                    }
                },
                interactionSource = interactionSource
            )
        }
    }
}
