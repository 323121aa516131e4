package app.ui

import android.os.Parcel
import android.os.Parcelable

class CdnDictCreator : Parcelable.Creator<CdnDict> {
    // CdnDict writes only its token.
    override fun createFromParcel(source: Parcel): CdnDict = CdnDict(source.readString())

    override fun newArray(size: Int): Array<CdnDict?> = arrayOfNulls(size)
}
