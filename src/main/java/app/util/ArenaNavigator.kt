package app.util

import android.content.Context

/**
 * The arena's own ways out: navigate opens an arena game straight away, as UtilApi.joinTournament
 * does for a challenge (any mode but 0): the arena game play screen for the tournament, in
 * challenge mode; rank is the game's orientation, as the callers pass it. launch opens the wallet
 * from the arena's balance button.
 */
object ArenaNavigator {
    fun launch(context: Context) = Navigator.toWallet(context)

    fun navigate(
        context: Context,
        tournamentID: String,
        gamePlayUrl: String,
        rank: Int,
        gameName: String,
        gameIcon: String,
        gameID: String,
        rewards: String,
        challengeMode: Int,
        challengeType: String,
    ) {
        Navigator.toGamePlayArena(
            context, tournamentID, gameID, gamePlayUrl, rank, gameName = gameName, gameIcon = gameIcon,
            isChallengeMode = challengeMode != 0, rewards = rewards, challengeType = challengeType
        )
    }
}
