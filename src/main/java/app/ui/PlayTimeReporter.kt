/*
 * Waits one minute, then reports one more minute of instant game play for the game's id every 60
 * seconds until the given scope is cancelled.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.GamePlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util.UtilApi

class PlayTimeReporter(private val gamePlay: GamePlay) {

    suspend fun report(scope: CoroutineScope) {
        delay(60000)
        while (scope.isActive) {
            UtilApi.markInstantGamePlayIncrementMinute(gamePlay, gamePlay.gameId, EventNotifier2(gamePlay))
            delay(60000)
        }
    }
}
