package app.ui

import android.os.Parcel
import android.os.Parcelable

/** Reads an Image back in Image.writeToParcel's order: square, portrait, landscape. */
class StringTripleParcelCreator : Parcelable.Creator<Image> {
    override fun createFromParcel(parcel: Parcel): Image =
        Image(parcel.readString(), parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
}
