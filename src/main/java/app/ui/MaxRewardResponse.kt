/*
 * Holds a Gson-parsed response buffer and status string, and can be written to a Parcel. Reading
 * it back goes through ResponseWrapperCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaxRewardResponse(@SerializedName("responseBuffer") val responseBuffer: ResponseBuffer? = null, @SerializedName("status") val status: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 or 1 presence flag comes before the nested buffer, so the creator must read that
        // flag first; status is always written last.
        if (responseBuffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            responseBuffer.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxRewardResponse> = ResponseWrapperCreator()
    }

}
