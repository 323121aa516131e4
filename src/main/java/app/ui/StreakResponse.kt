/*
 * Parcelable holder for a status string and an optional ResponseBuffer, with Gson names for both
 * fields.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreakResponse(@SerializedName("responseBuffer")
 private val responseBuffer: ResponseBuffer?,
  @SerializedName("status")
 private val status: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakResponse> = StreakResponseCreator()
    }

    fun getResponseBuffer(): ResponseBuffer? {
        return responseBuffer
    }

    fun getStatus(): String? {
        return status
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 or 1 flag is written first to mark whether responseBuffer follows, then status.
     * StreakResponseCreator has to read the flag, the buffer and the status in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (responseBuffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            responseBuffer.writeToParcel(parcel, flag)
        }
        parcel.writeString(status)
    }
}
