/*
 * Draws a full-screen loading state: a looping Lottie animation loaded from a remote URL, followed
 * by a title and a smaller message in a centred, padded column. LottieLoader composes
 * LoadingLottie. Both text colours switch on the shared first-run flag, with lighter shades when
 * it is true and dark greys otherwise.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingLottie() {
    // The composition loads asynchronously, and until it is ready there is nothing to draw, but
    // the size modifiers still reserve the animation's space.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Url(
            "https://cdn.example/mc/sp/miniapp/subscriptionLoader.json"
        )
    )

    // loops the animation endlessly
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = Int.MAX_VALUE
    )

    // Progress is passed as a lambda so it is read at draw time. The box fills the width and its
    // height is width divided by 1.33, so a 300 dp width gives about 226 dp.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.33f)
    )
}

@Composable
fun LottieLoader(title: String = "", message: String = "") {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingLottie()
        // The title is 16 sp, two sizes above the message, and both are inset 16 dp from the
        // start.
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp),
            color = if (MiniAppManager.utils.isFirstRun()) Color.White else Color(0xFF141414),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.app_font))
        )
        // Keeps a fixed 8 dp gap between the title and the message.
        Spacer(modifier = Modifier.height(8.dp))
        // Unlike the title, the message is centred with TextAlign.Center, so wrapped lines stay
        // balanced under the animation.
        Text(
            text = message,
            modifier = Modifier.padding(start = 16.dp),
            color = if (MiniAppManager.utils.isFirstRun()) Color(0xFFCBCBCB) else Color(0xFF595959),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.app_font)),
            textAlign = TextAlign.Center
        )
    }
}
