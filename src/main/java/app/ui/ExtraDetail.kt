package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * GameInfo's extra detail block, as GameInfoCreator reads it. No reader names its fields, so it carries none and its
 * parcel body is empty.
 */
class ExtraDetail : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraDetail> {
            override fun createFromParcel(parcel: Parcel): ExtraDetail = ExtraDetail()

            override fun newArray(size: Int): Array<ExtraDetail?> = arrayOfNulls(size)
        }
    }
}
