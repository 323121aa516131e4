/*
 * Rebuilds a CelebGratification from a Parcel, where a leading int of 0 means a null
 * CurrencyMetadata and any other value means one follows.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

 class RewardCouponCreator:Parcelable.Creator<CelebGratification> {

    override fun createFromParcel(parcel: Parcel): CelebGratification =
        CelebGratification(
            if (parcel.readInt() == 0) null else
                CurrencyMetadata.CREATOR.createFromParcel(parcel),
        )

    override fun newArray(size: Int): Array<CelebGratification?> =
        arrayOfNulls(size)
}
