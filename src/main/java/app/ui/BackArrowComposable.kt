/*
 * Holds a composable lambda that draws the back-arrow icon with 8dp start padding at 24dp size,
 * with its tint set by first-run state.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.DrawableIds
import app.util.MiniAppManager

object BackArrowComposable{
    /**
     * The tint uses the first color once isFirstRun returns false and the second color on the
     * first run.
     */
    val content:@Composable ()->Unit={
        Icon(
            painterResource(DrawableIds.backArrow),
            "Back Arrow",
            Modifier.padding(start=8.dp).size(24.dp),
            MiniAppManager.utils.isFirstRun().not().let{if(it)Color(4279505940) else Color(4294967295)}
        )
    }
}
