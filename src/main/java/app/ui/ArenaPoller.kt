/*
 * Reports arena play time once a minute while the given scope stays active. It waits a full minute
 * first, then on each tick calls the challenge or the tournament increment on UtilApi, depending
 * on the arena's mode.
 */
package app.ui

import app.util.UtilApi
import com.galsavik.jiogamessdk.activity.arena.GPArena
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ArenaPoller(
    internal val arena: GPArena
) {
    internal suspend fun poll(scope: CoroutineScope) {
        delay(60_000)
        while (scope.isActive) {
            // The mode is read again on every tick, so a change of mode takes effect on the next
            // minute.
            if (arena.isChallengeMode)
                UtilApi.markArenaChallengePlayIncrementMinute(
                    arena,
                    arena.gameId,
                    SnackbarNotifier(arena)
                )
            else
                UtilApi.markArenaTournamentGamePlayIncrementMinute(
                    arena,
                    arena.gameId,
                    ArenaEventSnackbar(arena)
                )
            //update once a min
            delay(60_000)
        }
    }
}
