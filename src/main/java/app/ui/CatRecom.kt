/*
 * Models a response holding a nullable list of JgsNodeItem entries under one JSON key and makes it
 * Parcelable with a hand-written layout. writeToParcel and createFromParcel must agree step for
 * step, and the reader rebuilds the list in the order it was written.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CatRecom(

	@field:SerializedName("<JGSNODE>")
	val jGSNODE: List<JgsNodeItem?>?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then size, then a presence flag before each item
		if (jGSNODE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(jGSNODE.size)
			for (item in jGSNODE) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CatRecom> {
		override fun createFromParcel(parcel: Parcel): CatRecom {
			if (parcel.readInt() == 0) {
				return CatRecom(null)
			}
			// For example, the list [a, null] is written as 1, 2, 1, a's fields, 0, and reads back
			// as a two-item list whose second item is null. A null list is a single 0 and reads
			// back as CatRecom(null).
			val size = parcel.readInt()
			val items = ArrayList<JgsNodeItem?>(size)
			repeat(size) {
				items.add(if (parcel.readInt() == 0) null else JgsNodeItem.CREATOR.createFromParcel(parcel))
			}
			return CatRecom(items)
		}

		override fun newArray(size: Int): Array<CatRecom?> {
			return arrayOfNulls(size)
		}
	}
}
