/*
 * Holds one rank range's reward as parsed by Gson and writes it to a Parcel so that
 * OptionalIntParcelCreator can rebuild it. Each nullable number goes out as a 0 or 1 presence
 * flag, followed by the value only when the flag is 1. The reader must consume the fields in this
 * same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsItem(
    @SerializedName("rank_end"       ) val rankEnd      : Int?,
    @SerializedName("percentage"     ) private val percentage    : Int?,
    @SerializedName("rank_start"     ) val rankStart    : Int?,
    @SerializedName("static_reward"  ) val staticReward : List<StaticRewardItem?>?,
    // A hosted tournament's reward entry carries the prize as a currency and a value.
    @SerializedName("value"          ) val value        : Int? = null,
    @SerializedName("currency_type"  ) val currencyType : String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (rankEnd == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rankEnd) }
        if (percentage == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(percentage) }
        if (rankStart == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rankStart) }
        // The list writes a flag, then its size, then a flag for each element, followed by each
        // non-null element's own fields. For example, a list of [null, r] writes 1, 2, 0, 1 and
        // then r.
        if (staticReward == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(staticReward.size)
            for (reward in staticReward) {
                if (reward == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                reward.writeToParcel(dest, flags)
            }
        }
        if (value == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(value) }
        dest.writeString(currencyType)
    }
    companion object { @JvmField val CREATOR: Parcelable.Creator<RewardsItem> = OptionalIntParcelCreator() }
}
