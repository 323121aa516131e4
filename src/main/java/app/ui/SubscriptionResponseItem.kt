/*
 * Holds a subscription group with an id, an optional plan list and a description. writeToParcel
 * flattens it for SubscriptionResponseItemCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionResponseItem(
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("plan")
    val plan: ArrayList<PlanItem?>?,
    @SerializedName("group_description")
    val groupDescription: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(groupName)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // A null list writes 0. Otherwise it writes 1 and the size, then per item a 0 for null or
        // a 1 followed by the item, so [A, null] writes 1, 2, 1, A, 0.
        if (plan == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(plan.size)
            for (item in plan) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(this, flags)
                }
            }
        }
        // The description is written last, after the plan list, so a reader must take it at the
        // end.
        writeString(groupDescription)
    }

    companion object {
        @JvmField
        val CREATOR = SubscriptionResponseItemCreator()
    }
}
