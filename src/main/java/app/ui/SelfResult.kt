/*
 * Gson and Parcelable model for the player's own leaderboard entry.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field except hostType and id may be null in the JSON.
 */
@Parcelize
data class SelfResult(
    @SerializedName("score")
    val score: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("prize")
    val prize: ArrayList<PrizeItem?>?,
    @SerializedName("player")
    val player: String?,
    @SerializedName("host_type")
    val hostType: String,
    @SerializedName("id")
    val id: Int
) : Parcelable
