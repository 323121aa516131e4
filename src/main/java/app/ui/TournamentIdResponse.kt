/*
 * Holds a tournament's details as parsed from JSON by Gson and passes them between components as a
 * Parcelable. writeToParcel writes a fixed sequence, and TournamentIdResponseCreator must read the
 * same sequence back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Tournament details response.
 */
data class TournamentIdResponse(
    @SerializedName("prize_distribution_templates") val prizeDistributionTemplates: PrizeDistributionTemplates?,
    @SerializedName("topper") val topper: List<TopperItem?>?,
    @SerializedName("id") private val id: Int,
    @SerializedName("policy_id") private val policyId: String,
    @SerializedName("game_name") val gameName: String,
    @SerializedName("game_id") val gameId: String,
    @SerializedName("host_type") private val hostType: String,
    @SerializedName("title") private val title: String,
    @SerializedName("play_url") val playUrl: String,
    @SerializedName("orientation") val orientation: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            // Each nullable object is written as a flag: 0 alone for null, or 1 followed by the
            // object's own parcel data.
            prizeDistributionTemplates == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                prizeDistributionTemplates.writeToParcel(dest, flags)
            }
        }
        when {
            topper == null -> dest.writeInt(0)
            else -> {
                // The header is written over a copy of the list. Each element then gets its own
                // null flag, so null entries keep their place in the list.
                val iterator = ParcelListWriter.writeListHeader(dest, 1, ArrayList(topper))
                for (element in iterator) {
                    val pojo = element as TopperItem?
                    when {
                        pojo == null -> dest.writeInt(0)
                        else -> {
                            dest.writeInt(1)
                            pojo.writeToParcel(dest, flags)
                        }
                    }
                }
            }
        }
        // The plain fields follow in this exact order. Reordering or adding one means changing the
        // creator to match.
        dest.writeInt(id)
        dest.writeString(policyId)
        dest.writeString(gameName)
        dest.writeString(gameId)
        dest.writeString(hostType)
        dest.writeString(title)
        dest.writeString(playUrl)
        dest.writeInt(orientation)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentIdResponse?> = TournamentIdResponseCreator()
    }
}
