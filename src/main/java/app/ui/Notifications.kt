/*
 * Gson-mapped notification holder that writes its optional pending-verification object to a Parcel
 * behind a 0/1 presence marker, with ParcelCreator4 as CREATOR.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("email_verification_pending")
    private val emailVerificationPending: EmailVerificationPending?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Whoever reads the Parcel must take this int first to know whether an object follows.
        if (emailVerificationPending == null) dest.writeInt(0) else {
            dest.writeInt(1)
            emailVerificationPending.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator4()
    }
}
