/*
 * Rebuilds a UserDetails from a Parcel in write order. An int flag of 0 before a field means null,
 * and for booleans a nonzero second int means true.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PlanInfoCreator : Parcelable.Creator<UserDetails> {
    override fun createFromParcel(parcel: Parcel) = UserDetails(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<LeadersItem?>(size).apply {
                repeat(size) {
                    // Besides the list's own flag, each leader entry carries its own flag, so a 0
                    // adds a null element.
                    add(if (parcel.readInt() == 0) null else LeadersItem.CREATOR.createFromParcel(parcel))
                }
            } as ArrayList<LeadersItem>
        }
        else null
    )
    override fun newArray(size: Int) = arrayOfNulls<UserDetails?>(size)
}
