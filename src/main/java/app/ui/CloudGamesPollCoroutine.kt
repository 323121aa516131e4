package app.ui

import com.galsavik.jiogamessdk.activity.cloud.CloudGames

import app.util.UtilApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Reports the running cloud game every minute, starting after the first minute
suspend fun CoroutineScope.CloudGamesPollCoroutine(cloud: CloudGames) {
    delay(60000)
    // The loop ends once the scope is cancelled, and delay also throws on cancellation, so no
    // report is sent after cancel.
    while (isActive) {
        UtilApi.markCloudGPM(
            cloud,
            cloud.gameId,
            CloudGamesEventHandler2(cloud)
        )
        delay(60000)
    }
}
