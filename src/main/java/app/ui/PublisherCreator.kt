package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads a Publisher back in writeToParcel's order: updatedAt, name, createdAt, the flagged id, email. */
class PublisherCreator : Parcelable.Creator<Publisher> {
    override fun createFromParcel(parcel: Parcel): Publisher {
        val updatedAt = parcel.readString()
        val name = parcel.readString()
        val createdAt = parcel.readString()
        val id = if (parcel.readInt() == 0) null else parcel.readInt()
        return Publisher(updatedAt, name, createdAt, id, parcel.readString())
    }

    override fun newArray(size: Int): Array<Publisher?> = arrayOfNulls(size)
}
