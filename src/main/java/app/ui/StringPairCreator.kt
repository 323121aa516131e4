/*
 * Rebuilds an AvailableIconSizesItem from two nullable strings, read in the order they were
 * written.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class StringPairCreator : Parcelable.Creator<AvailableIconSizesItem?> {
	override fun createFromParcel(parcel: Parcel): AvailableIconSizesItem {
		return AvailableIconSizesItem(parcel.readString(), parcel.readString())
	}

	override fun newArray(size: Int): Array<AvailableIconSizesItem?> {
		return arrayOfNulls(size)
	}
}
