/*
 * Parcelable wrapper for a prize-breakup reply, holding a nested response buffer and a status
 * string, which ParcelCreator5 reads back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class PrizeBreakUpResponse(
    @SerializedName("responseBuffer")
    val responseBuffer: ResponseBuffer?,
    @SerializedName("status")
    val status: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator5()
    }

    /**
     * Writes 0 for a null buffer, or 1 followed by the buffer, and writes the status string last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (responseBuffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            responseBuffer.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
