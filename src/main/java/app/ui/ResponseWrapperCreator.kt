/*
 * Rebuilds a MaxRewardResponse from a presence flag, an optional ResponseBuffer and then a string,
 * read in exactly that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ResponseWrapperCreator : Parcelable.Creator<MaxRewardResponse> {
    override fun createFromParcel(parcel: Parcel): MaxRewardResponse {
        return MaxRewardResponse(
            if (parcel.readInt() == 0) null else ResponseBuffer.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<MaxRewardResponse?> {
        return arrayOfNulls(size)
    }
}
