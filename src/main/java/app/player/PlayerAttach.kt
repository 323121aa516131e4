package app.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.media3.exoplayer.ExoPlayer

/**
 * Ties the player screen's ExoPlayer to its place in the composition: when the player leaves it (the screen closes
 * or another claim is loaded in its place) the player is released. Releasing twice, after the activity's destroy
 * event, does nothing more.
 */
@Composable
fun attach(player: ExoPlayer, context: Context) {
    DisposableEffect(player, context) {
        onDispose {
            player.release()
        }
    }
}
