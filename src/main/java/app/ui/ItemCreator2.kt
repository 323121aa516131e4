/*
 * Rebuilds a SubscriptionResponseItem from a Parcel, reading a string, a nullable int, a nullable
 * PlanItem list and a string in write order. An int 0 before a value or list entry means null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemCreator2 : Parcelable.Creator<SubscriptionResponseItem> {
    override fun createFromParcel(source: Parcel) : SubscriptionResponseItem = SubscriptionResponseItem(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else arrayListOf<PlanItem?>().apply { repeat(source.readInt()) { add(if (source.readInt() == 0) null else PlanItem.CREATOR.createFromParcel(source)) } },
        source.readString(),
    )

    override fun newArray(size: Int): Array<SubscriptionResponseItem?> = arrayOfNulls(size)
}
