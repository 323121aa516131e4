/*
 * Rebuilds a TournamentDetailsResponse from a Parcel. The reads follow the writer's order field by
 * field, so adding, removing or reordering one field shifts every read after it. No field here has
 * a null flag: strings are read directly, and the Boolean is an int where nonzero means true. Each
 * of the two lists is a count followed by that many entries.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class MatchDetailsCreator : Parcelable.Creator<TournamentDetailsResponse> {
 override fun createFromParcel(parcel: Parcel): TournamentDetailsResponse {
   return TournamentDetailsResponse(
   parcel.readString(),
   parcel.readString(),
   parcel.readString(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readString(),
   PrizeDistributionTemplates.CREATOR.createFromParcel(parcel),
   parcel.readString(),
   parcel.readString(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readInt() != 0,
   parcel.readInt(),
   parcel.readInt(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readString(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readInt(),
   arrayListOf<CrownPrize>().also {
    // A count of zero or less yields an empty list, because the range is then empty.
    val size = parcel.readInt()
    for(i in 0 until size) {
     it.add(CrownPrize.CREATOR.createFromParcel(parcel))
    }
   },
   arrayListOf<TopperItem>().also {
    val size = parcel.readInt()
    for(i in 0 until size)
     it.add(TopperItem.CREATOR.createFromParcel(parcel))
   },
   parcel.readString(),
   parcel.readString(),
   parcel.readString(),
   parcel.readString(),
   parcel.readInt(),
   parcel.readString(),
   parcel.readString(),
   parcelableCreator<SelfResult>().createFromParcel(parcel),
   parcel.readString(),
   )
 }

 override fun newArray(size: Int): Array<TournamentDetailsResponse?> {
  return arrayOfNulls(size)
 }

}
