package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("payload")
    val payload: Payload?
) : Parcelable {


    companion object {
        /**
         * This will be used to create instances of the Parcelable as well as arrays of the Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<app.ui.LoginResponse> =
            GameWalletCreator()
    }

    /**
     * Writes a 1/0 presence flag before the payload. A reader must read the flag first and read a
     * payload only after a 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.payload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.payload.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
