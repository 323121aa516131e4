/*
 * Rebuilds a MatchBalance from a Parcel by reading four strings in constructor order: opening
 * balance, closing balance, profit, list_of.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import app.model.MatchBalance

class FourStringCreator : Parcelable.Creator<MatchBalance> {
    override fun createFromParcel(source: Parcel) = MatchBalance(
        matchOpeningBalance = source.readString(),
        matchClosingBalance = source.readString(),
        profit = source.readString(),
        list_of = source.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<MatchBalance?>(size)
}
