package app.ui

import android.os.Parcel
import android.os.Parcelable

class NameValuePairCreator : Parcelable.Creator<Category> {
    /**
     * Reads name, then id. The writer must use that same order.
     */
    override fun createFromParcel(source: Parcel): Category = Category(
        name = source.readString(),
        id = source.readString()!!
    )
    override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
}
