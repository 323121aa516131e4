package ui

import app.ui.LeaderBoardResponse

/**
 * The load state of a game's leaderboard as the play screen reads it: loading, the response, or
 * the failure's exception.
 */
sealed class Resource {
    object Loading : Resource()
    data class Success(val data: LeaderBoardResponse?) : Resource()
    data class Failure(val exception: Exception?) : Resource()
}
