/*
 * Rebuilds a UserSubscription from a parcel by reading sixteen values in a fixed order and passing
 * them positionally to the constructor. Nullable booleans and ints are preceded by a presence int,
 * and the level list by a presence int and a count.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

internal class UserSubscriptionCreator : Parcelable.Creator<UserSubscription> {
    override fun createFromParcel(parcel: Parcel): UserSubscription {
        // A first int of 0 means null and consumes nothing more. Otherwise a second int gives the
        // value, so 1,0 reads as false and 1,1 as true.
        val is_arena_first_user = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val level_code = parcel.readString()

        val message = parcel.readString()
        val subscribed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

        val levelList: java.util.ArrayList<LevelList>?

        if (parcel.readInt() == 0) levelList = null
        else {
            // For example, marker 1 and count 2 are followed by two LevelList records, while a
            // marker 0 yields null rather than an empty list.
            val count = parcel.readInt()
            levelList = java.util.ArrayList<LevelList>(count)

            for (index in 0 until count) {
                // parcelableCreator looks up LevelList's CREATOR, which reads one element's fields
                // in place.
                val level: LevelList = parcelableCreator<LevelList>().createFromParcel(parcel)
                levelList.add(level)
            }
        }

        val validUpto = parcel.readString()
        val purchase_url = parcel.readString()
        val id = parcel.readString()
        val is_eligible =
            if (parcel.readInt() == 0) null as kotlin.Boolean? else parcel.readInt() != 0
        val arena_client = if (parcel.readInt() == 0) null as kotlin.Boolean? else parcel.readInt() != 0
        val promo_active = parcel.readString()
        val return_url = parcel.readString()
        val arena_signup_url = if (parcel.readInt() == 0) null as kotlin.Boolean? else parcel.readInt() != 0

        val arena_user_id = if (parcel.readInt() == 0) null else parcel.readInt()
        val arena_token = parcel.readString()
        return UserSubscription(
            is_arena_first_user,
            level_code,
            message,
            subscribed,
            levelList,
            validUpto,
            purchase_url,
            id,
            is_eligible,
            arena_client,
            promo_active,
            return_url,
            arena_signup_url,
            arena_user_id,
            arena_token,
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<UserSubscription?> {
        return arrayOfNulls<UserSubscription>(size)
    }
}
