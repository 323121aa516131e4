/*
 * Reads a Challenge back from a Parcel in writer order; each nullable field is led by an int flag,
 * where zero means null. The final list has two levels of flags, one for the list itself and then
 * one before each entry, so a present list can still hold null entries.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class TournamentInfoCreator : Parcelable.Creator<Challenge> {
 override fun createFromParcel(parcel: Parcel): Challenge {
  return Challenge(
  if(parcel.readInt() == 0) null else PrizesWon.CREATOR.createFromParcel(parcel),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  parcel.readString(),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  parcel.readString(),
  if(parcel.readInt() == 0) null else PrizePool.CREATOR.createFromParcel(parcel),
  parcel.readString(),
  parcel.readString(),
  if(parcel.readInt() == 0) null else
  {
   // Count of entries that follow, each with its own flag; for example, size 2 with flags 1 then 0
   // gives one parsed entry followed by null.
   val size = parcel.readInt()
   val mutableListOf = mutableListOf<ArenaChallengeEntry?>()
   for(i in 0 until size){
    mutableListOf.add(if(parcel.readInt() == 0) null else
    ArenaChallengeEntry.CREATOR.createFromParcel(parcel))
   }
   mutableListOf
  }
  )
 }

 override fun newArray(size: Int): Array<Challenge?> {
  return arrayOfNulls(size)
 }

}
