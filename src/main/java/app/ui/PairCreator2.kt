package app.ui

import android.os.Parcel
import android.os.Parcelable

class PairCreator2 : Parcelable.Creator<StreakResponse> {
    /**
     * Reads responseBuffer behind a presence flag, then status. This order must match the writer.
     */
    override fun createFromParcel(parcel: Parcel) : StreakResponse
    = StreakResponse(
        responseBuffer = parcel.run { if (readInt() == 0) null else ResponseBuffer.CREATOR.createFromParcel(parcel) },
        status = parcel.readString()
    )

    override fun newArray(size: Int): Array<StreakResponse?> {
        return arrayOfNulls(size)
    }
}
