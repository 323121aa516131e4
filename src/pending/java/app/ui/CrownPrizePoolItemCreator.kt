package app.ui

import android.os.Parcel
import android.os.Parcelable

class CrownPrizePoolItemCreator : Parcelable.Creator<CrownPrizePoolItem> {
    /**
     * Read order must match CrownPrizePoolItem's write order: type, metadata flag and metadata,
     * then value flag and value.
     */
    override fun createFromParcel(source: Parcel): CrownPrizePoolItem {
        val currencyType = source.readString()
        val currencyMetadata = if (source.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(source)
        val value = if (source.readInt() == 0) null else source.readInt()
        return CrownPrizePoolItem(currencyMetadata, value, currencyType)
    }

    override fun newArray(size: Int): Array<CrownPrizePoolItem?> = arrayOfNulls(size)
}
