package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds a GameDetailsResponse from a Parcel by reading fields in a fixed order that must match
 * the writer exactly. Each nullable field is preceded by an int flag: zero means null, and any
 * other value means the field follows. A nullable Boolean takes a second int, where nonzero means
 * true.
 */
class GameDataCreator : Parcelable.Creator<GameDetailsResponse> {
 override fun createFromParcel(parcel: Parcel): GameDetailsResponse {
  return GameDetailsResponse(
  if(parcel.readInt() == 0) null else GameDetails2.CREATOR.createFromParcel(parcel),
  if(parcel.readInt() == 0) null else UserSubscription.CREATOR.createFromParcel(parcel),
  if(parcel.readInt() == 0) null else GameRecom.CREATOR.createFromParcel(parcel),
  parcel.readString(),
  if(parcel.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
  parcel.readString(),
  if(parcel.readInt() == 0) null else CatGames.CREATOR.createFromParcel(parcel),
  if(parcel.readInt() == 0) null else parcel.readInt(),
  if(parcel.readInt() == 0) null else CatRecom.CREATOR.createFromParcel(parcel),
  parcel.readString(),
  if(parcel.readInt() == 0) null else GamePlayDetails.CREATOR.createFromParcel(parcel),
  if(parcel.readInt() == 0) null else parcel.readInt() != 0,
  if(parcel.readInt() == 0) null else parcel.readInt()
  )
 }

 /**
  * Returns an empty array of the requested size for the framework to fill.
  */
 override fun newArray(size: Int): Array<GameDetailsResponse?> {
  return arrayOfNulls(size)
 }

}
