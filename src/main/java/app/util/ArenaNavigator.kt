package app.util

import android.content.Context

/**
 * The arena's own ways out: navigate is UtilApi.joinTournament's way for a paid tournament (any mode but 0, the mode
 * being the joining fee in Crowns its callers pass): the join warning sheet, which shows the fee, refuses a short
 * balance, and joins and takes the fee; rank is the game's orientation, as the callers pass it. launch opens the wallet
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
        Navigator.showArenaWarningToJoinTournamentBottomSheet(
            context, tournamentID, gamePlayUrl, rank, gameName, gameIcon, gameID, rewards, challengeMode, challengeType
        )
    }
}
