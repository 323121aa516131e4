/*
 * Rebuilds a MarketingCost from a parcel by reading an int flag: zero means null metadata, and any
 * other value reads a nested CurrencyMetadata from the same parcel.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class MarketingCostCreator : Parcelable.Creator<MarketingCost> {
    override fun createFromParcel(parcel: Parcel): MarketingCost {
        return MarketingCost(
            currencyMetadata = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(
                parcel
            )
        )
    }

    override fun newArray(size: Int): Array<MarketingCost?> {
        return arrayOfNulls(size)
    }
}
