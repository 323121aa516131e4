/*
 * Flattens a login response (verification flag, notifications, token) into a Parcel, and CREATOR
 * rebuilds it; the creator has to read fields in exactly the order writeToParcel writes them.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ArenaLoginResponse(
    @SerializedName("mobileVerified") val mobileVerified: Boolean?,
    @SerializedName("notifications") val notifications: Notifications?,
    @SerializedName("token") val token: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mobileVerified == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeNullableBoolean(parcel, 1, mobileVerified)
        }
        // A leading int marks presence: 0 alone means null, while 1 means the nested notifications
        // fields follow.
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notifications.writeToParcel(parcel, flags)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArenaLoginResponse> = ArenaInfoCreator()
    }
}
