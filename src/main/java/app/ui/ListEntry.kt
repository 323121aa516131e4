package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * An entry of GameInfo's list, as GameInfoCreator reads it. No reader names its fields, so it carries none and its
 * parcel body is empty.
 */
class ListEntry : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListEntry> {
            override fun createFromParcel(parcel: Parcel): ListEntry = ListEntry()

            override fun newArray(size: Int): Array<ListEntry?> = arrayOfNulls(size)
        }
    }
}
