package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Three strings carried together in a parcel; StringTripleCreator reads them back in order. */
data class StringTriple(
    val first: String?,
    val second: String?,
    val third: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
        parcel.writeString(third)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringTriple> = StringTripleCreator()
    }
}
