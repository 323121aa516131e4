package app.ui

import com.google.gson.annotations.SerializedName

/**
 * The tournament a user has just created, as the create call returns it: its code opens the
 * details screen under its title.
 */
data class UserTournament(
    @SerializedName("tournament_code") val tournamentId: String?,
    @SerializedName("title") val tournamentName: String?,
)
