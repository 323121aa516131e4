package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
Parcelable.Creator implementation for GameLicenseFee
*/
internal class WrapperCreator
    : Parcelable.Creator<GameLicenseFee> {

    // Must read in the writer's order, where the metadata's own fields follow only a non-zero
    // flag.
    override fun createFromParcel(parcel: Parcel): GameLicenseFee {
        // Presence flag: 0 means the metadata was written as null
        val isAbsent = parcel.readInt() == 0
        val currencyMetadata =
            if (isAbsent) null
            else CurrencyMetadata.CREATOR.createFromParcel(parcel)

        return GameLicenseFee(currencyMetadata)
    }

    override fun newArray(size: Int): Array<GameLicenseFee?> =
        arrayOfNulls(size)
}
