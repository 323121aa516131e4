/*
 * Parcel creator for GamePlayDetails, which carries one string field that is read back as-is,
 * including null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class SingleStringCreator : Parcelable.Creator<GamePlayDetails?> {
    override fun createFromParcel(parcel: Parcel): GamePlayDetails {
        return GamePlayDetails(parcel.readString())
    }

    override fun newArray(size: Int): Array<GamePlayDetails?> {
        return arrayOfNulls<GamePlayDetails>(size)
    }
}
