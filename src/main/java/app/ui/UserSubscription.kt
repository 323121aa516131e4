package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The user_subscription part of a game details response: whether the user may play cloud games and
 * what the play button does when not. Written in the order UserSubscriptionCreator reads it back.
 */
data class UserSubscription(
    val isRestricted: Boolean?,
    val levelCode: String?,
    val message: String?,
    val isSubscribed: Boolean?,
    val levels: List<LevelList>?,
    val validUpto: String?,
    val method: String?,
    val groupId: String?,
    val isTrialEligible: Boolean?,
    val arenaClient: Boolean?,
    val action: String?,
    val returnUrl: String?,
    val arenaSignupUrl: Boolean?,
    val trialDays: Int?,
    val arenaToken: String?,
    /** The plan's price, shown on the play button as "Subscribe to <price>". */
    val price: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeBoolean(parcel, isRestricted)
        parcel.writeString(levelCode)
        parcel.writeString(message)
        writeBoolean(parcel, isSubscribed)
        if (levels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levels.size)
            for (level in levels) {
                level.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(validUpto)
        parcel.writeString(method)
        parcel.writeString(groupId)
        writeBoolean(parcel, isTrialEligible)
        writeBoolean(parcel, arenaClient)
        parcel.writeString(action)
        parcel.writeString(returnUrl)
        writeBoolean(parcel, arenaSignupUrl)
        if (trialDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trialDays)
        }
        parcel.writeString(arenaToken)
        parcel.writeString(price)
    }

    private fun writeBoolean(parcel: Parcel, value: Boolean?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSubscription> = UserSubscriptionCreator()
    }
}
