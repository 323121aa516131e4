package app.ui

import app.util.MiniAppManager
import com.google.gson.Gson
import com.galsavik.jiogamessdk.activity.arena.GPArena

/**
 * Reads a challenge's details (arena/challenge/{challengeId}) into the game-play screen and loads
 * the game, as ArenaDetailsCallback does for a tournament. The task is the one whose id the screen
 * was opened with, or the first task when none matches.
 */
internal object ChallengeResponseHandler {

    fun handle(arena: GPArena, body: Any) {
        val gson = Gson()
        val challenge = gson.fromJson(gson.toJson(body), Challenge::class.java)
        val tasks = challenge?.tasks.orEmpty().filterNotNull()
        val task = tasks.firstOrNull { it.taskId?.toString() == arena.taskId } ?: tasks.firstOrNull()
        if (arena.cdnToken.isEmpty()) {
            val u = MiniAppManager.utils
            arena.cdnToken = (u.getDataFromSP(arena, u.cdnTokenKey, MiniAppManager.PrefType.STRING) ?: "").toString()
            u.currentGameName = arena.cdnToken
        }
        val game = task?.game
        arena.gamePlayUrl = game?.playUrl ?: ""
        arena.orientation = game?.orientation ?: 1
        arena.gameName = game?.gameName ?: ""
        arena.gameId = game?.gameId?.toString() ?: ""
        task?.target?.let { arena.target = it.toString() }
        arena.loadGamePage(arena.orientation, "${arena.gamePlayUrl}/index.html?AkaToken=${arena.cdnToken}")
    }
}
