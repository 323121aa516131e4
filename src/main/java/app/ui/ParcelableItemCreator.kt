/*
 * Rebuilds HostContributionItem objects from a Parcel, reading the fields in a fixed order that
 * the writing side must match.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelableItemCreator : Parcelable.Creator<HostContributionItem> {
    override fun createFromParcel(parcel: Parcel): HostContributionItem? {
        val user_name = parcel.readString()
        var currency_metadata: CurrencyMetadata? = null
        // A nonzero int flag means the value follows. Zero leaves the field null and reads nothing
        // more for it.
        if (parcel.readInt() != 0) currency_metadata =
            CurrencyMetadata.CREATOR.createFromParcel(parcel)
        var order_id: Int? = null
        if (parcel.readInt() != 0) order_id = parcel.readInt()
        return HostContributionItem(
            currency_metadata, order_id, user_name
        )
    }

    override fun newArray(i: Int): Array<HostContributionItem?> {
        return arrayOfNulls(i)
    }
}
