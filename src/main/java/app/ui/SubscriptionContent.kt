/*
 * Composable content for a Subscription activity. It paints the status bar and a full-screen
 * background with one of two fixed colors chosen by MiniAppManager's first-run flag. It also lets
 * content draw under the system bars and renders the subscription's screen inside that background.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import app.util.MiniAppManager

class SubscriptionContent(
    private val subscription: Subscription,
    private val stateHolder: PageViewModel,
) {
    @Composable
    operator fun invoke() {
        // This runs on every composition, so the status bar color follows the first-run flag each
        // time the content recomposes.
        subscription.window.statusBarColor =
            (
                if (MiniAppManager.utils.isFirstRun()) {
                    Color(
                        4279505940,
                    )
                } else {
                    Color(
                        4294309365,
                    )
                }
            ).toArgb()
        WindowCompat.setDecorFitsSystemWindows(subscription.window, false)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (MiniAppManager.utils.isFirstRun()) {
                        Color(
                            4279505940,
                        )
                    } else {
                        Color(
                            4294309365,
                        )
                    },
                ),
        ) {
            // Passes the subscription's current refresh count and game id along with the shared
            // view model.
            subscription.renderScreen(
                subscription.refreshCount,
                stateHolder,
                subscription.gameId,
            )
        }
    }
}
