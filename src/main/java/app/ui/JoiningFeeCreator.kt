/*
 * Rebuilds a JoiningFee by reading a string (null throws), then a CurrencyMetadata, then an int,
 * in the order written.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class JoiningFeeCreator : Parcelable.Creator<JoiningFee> {
	override fun createFromParcel(parcel: Parcel): JoiningFee {
		return JoiningFee(parcel.readString()!!, CurrencyMetadata.CREATOR.createFromParcel(parcel), parcel.readInt())
	}

	override fun newArray(size: Int): Array<JoiningFee?> {
		return arrayOfNulls(size)
	}
}
