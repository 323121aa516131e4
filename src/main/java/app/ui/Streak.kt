/*
 * Gson-mapped streak data that is also Parcelable. writeToParcel writes each field behind a 0/1
 * presence flag. CREATOR hands reading to StreakCreator, which must read the fields in this same
 * order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Streak(

	@field:SerializedName("curr_streak_length")
	val currStreakLength: Int? = null,

	@field:SerializedName("curr_streak")
	val currStreak: List<CurrStreakItem?>? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (currStreakLength == null) {
			dest.writeInt(0)
		} else {
			ParcelUtils.writeIntPair(dest, 1, currStreakLength)
		}
		if (currStreak == null) {
			dest.writeInt(0)
		} else {
			// writeListHeader gets flag 1 and a copy of the list and returns the iterator used
			// below. Each entry then gets its own flag: 0 for null, or 1 followed by the item's
			// own parcel data.
			val iterator = ParcelListWriter.writeListHeader(dest, 1, ArrayList(currStreak))
			while (iterator.hasNext()) {
				val item = iterator.next() as CurrStreakItem?
				if (item == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					item.writeToParcel(dest, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Streak> {
		override fun createFromParcel(parcel: Parcel): Streak {
			return StreakCreator().createFromParcel(parcel)
		}

		override fun newArray(size: Int): Array<Streak?> {
			return arrayOfNulls(size)
		}

	}
}
