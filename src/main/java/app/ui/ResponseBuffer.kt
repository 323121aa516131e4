/*
 * Holds a status code string and an optional Body, filled from JSON by Gson names and passed
 * through Parcels. The parcel layout is the status string, then a presence flag, then the Body's
 * own fields if it is present. The constructor reads these in that same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseBuffer(
    @SerializedName("statuscode")
    val statuscode: String?,
    @SerializedName("body")
    val body: Body?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Body.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statuscode)
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseBuffer> {
        override fun createFromParcel(parcel: Parcel): ResponseBuffer {
            return ResponseBuffer(parcel)
        }

        override fun newArray(size: Int): Array<ResponseBuffer?> {
            return arrayOfNulls(size)
        }
    }
}
