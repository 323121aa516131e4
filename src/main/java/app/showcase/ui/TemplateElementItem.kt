/*
 * Renders one selectable element chip that switches fill, border, text colour and weight to the
 * amber and yellow palette when selected. A tap reports the element name through onClick, and
 * becoming selected reports it through onElementSelected. The label shown is the name passed
 * through BaseUtils.returnValidOrNotEffectiveDateString, while both callbacks receive the raw
 * name.
 */
package app.showcase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.ThemeColorProvider
import theme.DosisFontFamily
import app.sdk.util.BaseUtils

@Composable
fun TemplateElementItem(
    isSelected: Boolean,
    elementName: String,
    onClick: (String) -> Unit,
    onElementSelected: (String) -> Unit
) {
    val containerShape = RoundedCornerShape(4.dp)
    // The border uses the same shape as the clip, so outline and fill share corners, and when
    // selected the border matches the fill and blends into it.
    Box(
        modifier = Modifier
            .clip(containerShape)
            .background(if (isSelected) ThemeColorProvider.current.amberDarker else ThemeColorProvider.current.neutralDark)
            .wrapContentSize()
            .border(1.dp, if (isSelected) ThemeColorProvider.current.amberDarker else ThemeColorProvider.current.neutralLight, containerShape)
            .clickable  { onClick(elementName) },
        contentAlignment = Alignment.Center
    ) {
        // Report the element once it becomes selected
        LaunchedEffect(isSelected) {
            // The effect reruns only when isSelected changes, so this fires on first composition
            // if already selected and on each switch to true, not on every recomposition.
            if (isSelected) onElementSelected(elementName)
        }

        Text(
            text = BaseUtils.returnValidOrNotEffectiveDateString(elementName),
            modifier = Modifier.padding(horizontal = 13.dp, vertical = 8.dp),
            color = if (isSelected) ThemeColorProvider.current.yellow else ThemeColorProvider.current.textFaint,
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold,
            fontFamily = DosisFontFamily,
            lineHeight = 16.sp
        )
    }
}
