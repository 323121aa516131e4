package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a LoginResponse back: the presence flag, then the payload when the flag is 1. */
class GameWalletCreator : Parcelable.Creator<LoginResponse> {
    override fun createFromParcel(parcel: Parcel): LoginResponse =
        LoginResponse(if (parcel.readInt() == 0) null else Payload.CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
}
