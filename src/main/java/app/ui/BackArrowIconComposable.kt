/*
 * Holds a composable lambda that draws an icon described as "Back Arrow", padded on its end, sized
 * to 24dp and turned 180 degrees. Its tint is dark grey when MiniAppManager.utils.isFirstRun() is
 * false and white when it is true, read each time the lambda composes.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.DrawableRes
import app.util.MiniAppManager

object BackArrowIconComposable {
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.y),
            contentDescription = "Back Arrow",
            modifier = Modifier.padding(end = 4.dp).size(24.dp).rotate(180f),
            tint = if (!MiniAppManager.utils.isFirstRun()) Color(0xFF141414) else Color(0xFFFFFFFF)
        )
    }
}
