/*
 * Renders one group's tab label as a row. The text comes from the list entry at index, and a green
 * dot follows it when that entry's pending-claims flag is exactly true. The list and index are
 * captured at construction, so the label reflects whatever the list holds when it is composed.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.galsavik.appEconomySP.R
import app.account.GroupListItem
import app.utils.AppUtils

// A group tab's label (CrownsActivity.DynamicTabView): the group's name and, while it has pending
// claims, a dot.
class DynamicTabGroupItem(
    val groups: List<GroupListItem?>,
    val index: Int
) {
    @Composable
    operator fun invoke() {
        run {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null entry gives an empty label instead of failing, but an index outside the
                // list still throws, so callers must pass a valid position.
                val text: String = groups[index]?.groupName ?: ""
                // The text colour is one of two fixed values, chosen by AppUtils.isDarkTheme at
                // composition time.
                Text(
                    text = text,
                    color = Color(if (!AppUtils.isDarkTheme) 0xFF2B2B2B else 0xFFF3F3F3),
                    fontFamily = FontFamily(Font(R.font.tab_label_font))
                )
                // hasPendingClaims is compared with true, so a null flag is treated the same as no
                // pending claims.
                val group: GroupListItem? = groups[index]
                // Marker dot shown next to groups that still have something pending
                if (group != null && group.hasPendingClaims == true) {
                    // The 4dp gap is emitted only together with the dot, so labels without claims
                    // end flush after the text.
                    Spacer(modifier = Modifier.width(4.dp))
                    // The 8dp circle is aligned to the top of the row, not its vertical centre, so
                    // it sits level with the top of the text.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(Color.Green)
                            .align(Alignment.Top)
                    )
                }
            }
        }
    }
}
