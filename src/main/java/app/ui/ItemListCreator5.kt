/*
 * Reads a CatRecom from a Parcel. It reads a presence flag, then, if the flag is set, a size and
 * that many entries. Each entry has its own flag, and a zero flag gives a null entry.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemListCreator5 : Parcelable.Creator<CatRecom?> {
	override fun createFromParcel(source: Parcel): CatRecom? {
		val nodes = if (source.readInt() == 0) null else {
			val nodesSize = source.readInt()
			val nodesList = ArrayList<JgsNodeItem?>(nodesSize)
			for (index in 0 until nodesSize) {
				if (source.readInt() == 0) {
					nodesList.add(null)
				} else {
					nodesList.add(JgsNodeItem.CREATOR.createFromParcel(source))
				}
			}
			nodesList
		}
		return CatRecom(nodes)
	}

	override fun newArray(size: Int): Array<CatRecom?> {
		return arrayOfNulls<CatRecom?>(size)
	}
}
