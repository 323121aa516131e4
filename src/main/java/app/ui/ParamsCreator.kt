package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParamsCreator : Parcelable.Creator<ChallengePostScoreResponse> {
    /**
     * Reads two ints, a Boolean stored as a nonzero int, then a Prize with no presence flag, then
     * the rank (or null), the winner flag as an int and the reward. The writer must always write a
     * Prize.
     */
    override fun createFromParcel(parcel: Parcel) : ChallengePostScoreResponse
    = ChallengePostScoreResponse(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        Prize.CREATOR.createFromParcel(parcel),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt() != 0,
        parcel.readParcelable(ChallengeReward::class.java.classLoader)!!
    )


    override fun newArray(size: Int): Array<ChallengePostScoreResponse?> =
        arrayOfNulls(size)
}
