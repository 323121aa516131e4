/*
 * Rebuilds GameIdDataItem from a Parcel, reading value then sample to mirror writeToParcel.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class GameIdDataItemCreator : Parcelable.Creator<GameIdDataItem?> {
	override fun createFromParcel(parcel: Parcel): GameIdDataItem? {
		return GameIdDataItem(parcel.readString(), parcel.readString())
	}

	override fun newArray(i: Int): Array<GameIdDataItem?> {
		return arrayOfNulls(i)
	}
}
