/*
 * Rebuilds a ClaimRewardsResponse from a Parcel laid out as a presence flag, an optional
 * ResponseBuffer, and then a string. Whatever writes the Parcel must use that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ResponseBufferCreator : Parcelable.Creator<ClaimRewardsResponse> {
    override fun createFromParcel(parcel: Parcel): ClaimRewardsResponse {
        return ClaimRewardsResponse(
            if (parcel.readInt() == 0) null else ResponseBuffer.CREATOR.createFromParcel(
                parcel
            ),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ClaimRewardsResponse?> {
        return arrayOfNulls(size)
    }
}
