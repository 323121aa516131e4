package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator : Parcelable.Creator<TrackItem> {
    override fun createFromParcel(parcel: Parcel): TrackItem {
        // Reads must match the write order: a string, then an int.
        return TrackItem(parcel.readString()!!, parcel.readInt())
    }

    override fun newArray(size: Int): Array<TrackItem?> {
        return arrayOfNulls(size)
    }
}
