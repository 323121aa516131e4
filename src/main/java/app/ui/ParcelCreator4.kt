/*
 * Rebuilds Notifications from a parcel. A leading int of 0 means there is no nested value;
 * otherwise EmailVerificationPending's creator reads the rest.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator4 : Parcelable.Creator<Notifications?> {
    override fun createFromParcel(parcel: Parcel): Notifications {
        return Notifications(
            if ((parcel.readInt() == 0)) null else EmailVerificationPending.CREATOR.createFromParcel(
                parcel
            )
        )
    }

    override fun newArray(i: Int): Array<Notifications?> {
        return arrayOfNulls(i)
    }
}
