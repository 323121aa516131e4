/*
 * Gson-mapped user profile and token fields that can be written to a Parcel and read back through
 * PayloadCreator, exposed as CREATOR.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("cdn_dict")
    val cdnDict: CdnToken?,

    @SerializedName("gamer_name")
    val gamerName: String?,

    @SerializedName("profile_image")
    val profileImage: String?,

    @SerializedName("subscriber_id")
    val subscriberId: String?,

    @SerializedName("alias")
    val alias: String?,

    @SerializedName("username")
    val username: String?,

    @SerializedName("jwt_token")
    val jwtToken: String?,

    @SerializedName("full_name")
    val fullName: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 int marks whether the CDN object follows, since the nested object's own writer
        // cannot be called on null.
        if (cdnDict == null) dest.writeInt(0) else {
            dest.writeInt(1)
            cdnDict.writeToParcel(dest, flags)
        }
        // The strings go out in declaration order after the CDN block, and the creator must read
        // them in exactly this order. writeString accepts null values.
        dest.writeString(gamerName)
        dest.writeString(profileImage)
        dest.writeString(subscriberId)
        dest.writeString(alias)
        dest.writeString(username)
        dest.writeString(jwtToken)
        dest.writeString(fullName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PayloadCreator()
    }
}
