/*
 * Gson model of a leaderboard user summary: the user's rank, favourite flag, score and the list of
 * leaders. writeToParcel puts each nullable field behind a 0 or 1 presence int in declaration
 * order. PlanInfoCreator must read them back in exactly that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDetails(

        @field:SerializedName("current_user_rank")
        val currentUserRank: Int? = null,

        @field:SerializedName("is_favorite")
        val isFavorite: Boolean? = null,

        @field:SerializedName("current_user_score")
        val currentUserScore: String? = null,

        @field:SerializedName("leaders")
        val leaders: ArrayList<LeadersItem>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (currentUserRank == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(out, 1, currentUserRank)
        }
        if (isFavorite == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeNullableBoolean(out, 1, isFavorite)
        }
        // Parcel.writeString accepts null by itself, so no presence flag is written here.
        out.writeString(currentUserScore)
        if (leaders == null) {
            out.writeInt(0)
        } else {
            // Writes the presence flag and the list size, then hands back the list's iterator
            val iterator = ParcelListHelper.writeListHeader(out, 1, leaders)
            // Each element gets its own presence flag, so null entries survive. For example, [a,
            // null] writes 1 followed by a's fields, then 0, after the header.
            while (iterator.hasNext()) {
                val leader = iterator.next() as LeadersItem?
                if (leader == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    leader.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = PlanInfoCreator()
    }
}
