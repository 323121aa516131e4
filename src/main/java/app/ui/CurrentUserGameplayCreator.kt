package app.ui

import android.os.Parcel
import android.os.Parcelable

class CurrentUserGameplayCreator : Parcelable.Creator<CurrentUserGameplay> {
    /**
     * Read order must match CurrentUserGameplay's write order. userId and rank carry a presence
     * flag first.
     */
    override fun createFromParcel(source: Parcel): CurrentUserGameplay {
        val fname = source.readString()
        val score = source.readString()
        val psubid = source.readString()
        val profileImage = source.readString()
        val userId = if (source.readInt() == 0) null else source.readLong()
        val name = source.readString()
        val rank = if (source.readInt() == 0) null else source.readInt()
        return CurrentUserGameplay(fname, score, psubid, profileImage, userId, name, rank)
    }

    override fun newArray(size: Int): Array<CurrentUserGameplay?> = arrayOfNulls(size)
}
