/*
 * Rebuilds an ArenaLoginResponse from a Parcel, reading its three fields in the order they were
 * written.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ArenaInfoCreator : Parcelable.Creator<ArenaLoginResponse> {

    override fun createFromParcel(parcel: Parcel): ArenaLoginResponse {
        // A leading int of 0 means null; otherwise the next int gives the Boolean, so reading 1
        // then 0 yields false.
        val parcelable = ArenaLoginResponse(
            parcel.readInt()
    .let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt()
    .let { if (it == 0) null else Notifications.CREATOR.createFromParcel(parcel) },
            parcel.readString()
        )


        return parcelable
    }

    override fun newArray(size: Int): Array<ArenaLoginResponse?> {

        return arrayOfNulls<ArenaLoginResponse>(size)

    }

}
