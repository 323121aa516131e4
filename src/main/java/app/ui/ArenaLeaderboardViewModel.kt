package app.ui

import androidx.lifecycle.ViewModel

/**
 * Holds the arena leaderboard screen's repository; LeaderBoardA sets it on every create, before
 * the first fetch.
 */
class ArenaLeaderboardViewModel : ViewModel() {
    internal lateinit var arenaLeaderboardRepository: ClientHolder
}
