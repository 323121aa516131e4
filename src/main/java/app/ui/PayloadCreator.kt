package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a login Payload back: the flagged cdnDict, then the seven strings in write order. */
class PayloadCreator : Parcelable.Creator<Payload> {
    override fun createFromParcel(parcel: Parcel): Payload {
        val cdnDict = if (parcel.readInt() == 0) null else CdnToken.CREATOR.createFromParcel(parcel)
        return Payload(
            cdnDict, parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
}
