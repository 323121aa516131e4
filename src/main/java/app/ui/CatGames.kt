/*
 * Carries a Gson-parsed list of nullable JgsNodeItem entries and writes it to a Parcel for
 * CatGamesCreator to read back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CatGames(
    @SerializedName("<JGSNODE>")
    val items: List<JgsNodeItem?>?
) : Parcelable {
    override fun toString(): String = "CatGames(jGSNODE=" + items + ")"

    override fun describeContents(): Int = 0

    /**
     * Writes a 0/1 list flag, then the size, then per element a 0/1 flag and that item's fields,
     * so [a, null] gives 1, 2, 1, a's fields, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatGames> = CatGamesCreator()
    }
}
