/*
 * Parcelable creator that rebuilds a ResponseBuffer by reading its message string and then an int
 * flag, where 0 means there is no Body and any other value means a Body follows.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class RewardParcelCreator : Parcelable.Creator<ResponseBuffer?> {
    override fun createFromParcel(parcel: Parcel): ResponseBuffer {
        val message = parcel.readString()

        val body =
            if (parcel.readInt() == 0) null
            else Body.CREATOR.createFromParcel(parcel)

        return ResponseBuffer(message, body)
    }

    override fun newArray(size: Int): Array<ResponseBuffer?> {
        return arrayOfNulls(size)
    }
}
