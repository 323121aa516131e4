/*
 * Rebuilds a HowToPlayGuide from one value read with readValue and the class's loader, so the
 * writer must use writeValue for that field. newArray returns null-filled arrays.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class SingleValueParcelCreator : Parcelable.Creator<HowToPlayGuide> {
    override fun createFromParcel(parcel: Parcel): HowToPlayGuide {
        return HowToPlayGuide(
            parcel.readValue(HowToPlayGuide::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<HowToPlayGuide?> {
        return arrayOfNulls(size)
    }
}
