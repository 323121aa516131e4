package media

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The illustration of a call-to-action card: the drawable illustrationRes, drawn as it is. */
@Composable
fun CtaIllustration(illustrationRes: Int) {
    Image(painter = painterResource(illustrationRes), contentDescription = null)
}
