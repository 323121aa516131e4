/*
 * Rebuilds a SliderItem from a Parcel. It first reads a count and that many SliderResponseItem
 * entries, then reads the scalar fields in constructor order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class ResponseItemCreator : Parcelable.Creator<SliderItem?> {
	override fun createFromParcel(parcel: Parcel): SliderItem? {
		// A count of 0 gives an empty list, and the scalar fields follow at once.
		val readInt = parcel.readInt()
		val arrayList = ArrayList<SliderResponseItem>(readInt)
		for (i in 0 until readInt) {
			arrayList.add(parcelableCreator<SliderResponseItem>().createFromParcel(parcel))
		}
		// Arguments are read left to right. Any nonzero int becomes true, and the nullable int is
		// preceded by a 0/1 flag.
		return SliderItem(
			arrayList,
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt() != 0,
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readInt()
		)
	}

	override fun newArray(i: Int): Array<SliderItem?> {
		return arrayOfNulls(i)
	}
}
