package app.ui

import android.os.Parcel
import android.os.Parcelable

class PrizePoolCreator : Parcelable.Creator<PrizePool>{
    /**
     * Reads the currencyType string, then currencyMetadata behind a flag, then value as a flag
     * followed by an int.
     */
    override fun createFromParcel(parcel: Parcel) : PrizePool = PrizePool(
        currencyType = parcel.readString(),
        currencyMetadata = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel),
        value = parcel.run { if (readInt() != 0) readInt() else null }
    )


    override fun newArray(size: Int): Array<PrizePool?> {
        return arrayOfNulls(size)
    }
}
