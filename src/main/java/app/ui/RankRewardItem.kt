/*
 * Gson maps the JSON keys rank and Reward into this parcelable pair of a rank and its nullable
 * reward list.
 */
package app.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankRewardItem(
    @SerializedName("rank") val rank:Int?,
    @SerializedName("Reward") val reward:ArrayList<RewardItem?>?
):Parcelable{
    override fun toString():String=("RankRewardListMaxParticipantsItem(rank=" + rank + ", reward=" + reward + ")")
}
