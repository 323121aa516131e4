package app.ui

import android.os.Parcel
import android.os.Parcelable

class PrizePoolCreator : Parcelable.Creator<PrizePool>{
    /**
     * Reads the prizePool string, then incentives behind a flag, then defaultPrizePool as a flag
     * followed by an int.
     */
    override fun createFromParcel(parcel: Parcel) : PrizePool = PrizePool(
        prizePool = parcel.readString(),
        incentives = if (parcel.readInt() == 0) null else CurrencyMetadata.CREATOR.createFromParcel(parcel),
        defaultPrizePool = parcel.run { if (readInt() != 0) readInt() else null }
    )


    override fun newArray(size: Int): Array<PrizePool?> {
        return arrayOfNulls(size)
    }
}
