/*
 * Holds one optional message, read by Gson from the "message" JSON field. It is Parcelable by
 * writing and reading that single string.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailVerificationPending(
    @SerializedName("message") private val message: String?
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes; with one nullable string, a null message
     * round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailVerificationPending> {
        override fun createFromParcel(parcel: Parcel): EmailVerificationPending {
            return EmailVerificationPending(parcel)
        }

        override fun newArray(size: Int): Array<EmailVerificationPending?> {
            return arrayOfNulls(size)
        }
    }
}
