package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Two strings carried together in a parcel; TwoStringCreator reads them back in order. */
data class StringPair(
    val first: String?,
    val second: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = TwoStringCreator()
    }
}
