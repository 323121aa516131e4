/*
 * Holds a claim-rewards reply that Gson fills from the JSON keys responseBuffer and status,
 * compares and hashes by those two values, and flattens itself into a Parcel that the
 * ResponseBufferCreator object must read back in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClaimRewardsResponse(
    @SerializedName("responseBuffer")
    val responseBuffer: ResponseBuffer?,
    @SerializedName("status")
    val status: String?
) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimRewardsResponse) return false
        if (responseBuffer != other.responseBuffer) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the two field hashes as 31 * first + second, with null counting as 0; for example,
     * a null buffer and status "A" give 31 * 0 + 65 = 65.
     */
    override fun hashCode(): Int {
        var result = responseBuffer?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClaimRewardsResponse(" +
                "responseBuffer=$responseBuffer, " +
                "status=$status)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 or 1 tells the reader whether buffer fields follow, so it knows whether to
        // rebuild a ResponseBuffer before reading status, which writeString stores together with
        // its own null marker.
        if (responseBuffer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            responseBuffer.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimRewardsResponse> = ResponseBufferCreator()
    }
}
