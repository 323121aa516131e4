package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator5 : Parcelable.Creator<PrizeBreakupResponse> {
    override fun createFromParcel(parcel: Parcel): PrizeBreakupResponse {
        // Reads must mirror the write order: a presence int, then the ResponseBuffer when it is nonzero,
        // then the string.
        return PrizeBreakupResponse(
            if (parcel.readInt() == 0) null else ResponseBuffer.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PrizeBreakupResponse?> {
        return arrayOfNulls(size)
    }
}
