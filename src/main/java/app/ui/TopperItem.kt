/*
 * Holds a name, a profile picture and a rank, and writes them to a Parcel for IntStringPairCreator
 * to read back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopperItem(
    @SerializedName("name") val name: String?,
    @SerializedName("profile_pic") val profilePic: String?,
    @SerializedName("rank") private val rank: Int
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The order is name, profilePic, then rank. Because rank is non-null, it is written with no
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(profilePic)
        dest.writeInt(rank)
    }
    companion object { @JvmField val CREATOR: Parcelable.Creator<TopperItem> = IntStringPairCreator() }
}
