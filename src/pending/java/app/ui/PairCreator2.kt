package app.ui

import android.os.Parcel
import android.os.Parcelable

class PairCreator2 : Parcelable.Creator<StreakResponse> {
    /**
     * Reads head behind a presence flag, then message. This order must match the writer.
     */
    override fun createFromParcel(parcel: Parcel) : StreakResponse
    = StreakResponse(
        head = parcel.run { if (readInt() == 0) null else ResponseBuffer.CREATOR.createFromParcel(parcel) },
        message = parcel.readString()
    )

    override fun newArray(size: Int): Array<StreakResponse?> {
        return arrayOfNulls(size)
    }
}
