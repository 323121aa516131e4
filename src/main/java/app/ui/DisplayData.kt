/*
 * Parcelable wrapper around a nullable list of GameIdDataItem entries, which Gson fills from the
 * game_id_data key. Equality and hash both come from that list. writeToParcel emits a layout that
 * the companion CREATOR must read back in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DisplayData(gameIdData: ArrayList<GameIdDataItem?>?) : Parcelable {

    @SerializedName("game_id_data")
    private val gameIdData: ArrayList<GameIdDataItem?>? = gameIdData

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisplayData) {
            return false
        }
        // ArrayList equality compares elements in order, so equal items in the same sequence make
        // two instances equal, and two null lists are equal.
        if (gameIdData != other.gameIdData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val list = gameIdData
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DisplayData(gameIdData=" + gameIdData + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val list = gameIdData
        // A 0 marks a null list; otherwise each element is written as 0 for null, or as 1 followed
        // by the item's own parcel data.
        if (list == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListHeader(out, 1, list)
            while (iterator.hasNext()) {
                val gameIdDataItem = iterator.next() as GameIdDataItem?
                if (gameIdDataItem == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                gameIdDataItem.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayData> = ItemListCreator2()
    }
}
