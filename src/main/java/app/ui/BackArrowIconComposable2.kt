package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ads.DrawableRes
import app.util.MiniAppManager

// Back arrow icon of the subscription screen.
val BackArrowIconComposable2: @Composable () -> Unit = {
  Icon(
    painterResource(DrawableRes.backArrow),
    "Back Arrow",
    Modifier
      .padding(start = 8.dp)
      .size(24.dp),
    if (MiniAppManager.utils.isFirstRun()) Color(4294967295L) else Color(4279505940L)
  )
}
