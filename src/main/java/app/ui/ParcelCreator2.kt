/*
 * Rebuilds a LeaderboardResponse from a Parcel by reading its nine fields in one fixed order, so
 * any writer must emit them in exactly this sequence.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class ParcelCreator2 : Parcelable.Creator<LeaderboardResponse> {
    override fun createFromParcel(parcel: Parcel): LeaderboardResponse {
        // Nullable values are written with a leading presence flag (0 = null)
        val firstNumber = if (parcel.readInt() == 0) null else parcel.readInt()
        val firstText = parcel.readString()
        val secondText = parcel.readString()
        val secondNumber = if (parcel.readInt() == 0) null else parcel.readInt()
        val thirdNumber = if (parcel.readInt() == 0) null else parcel.readInt()
        val thirdText = parcel.readString()
        // After its flag, a nested SelfResult is read in place by its generated creator.
        val selfResult = if (parcel.readInt() == 0) null else parcelableCreator<SelfResult>().createFromParcel(parcel)
        val items: ArrayList<LeaderBoardItem?>?
        if (parcel.readInt() == 0) {
            items = null
        } else {
            // A present list is stored as a size followed by one presence flag per element, so a
            // size of 2 with flags 1 and 0 yields one parsed item and one null.
            val size = parcel.readInt()
            items = ArrayList(size)
            var index = 0
            while (index != size) {
                items.add(if (parcel.readInt() == 0) null else LeaderBoardItem.CREATOR.createFromParcel(parcel))
                index++
            }
        }
        // The same flag rule, written as != 0, decodes the last number.
        val lastNumber = if (parcel.readInt() != 0) parcel.readInt() else null
        return LeaderboardResponse(
            firstNumber,
            firstText,
            secondText,
            secondNumber,
            thirdNumber,
            thirdText,
            selfResult,
            items,
            lastNumber
        )
    }

    override fun newArray(size: Int): Array<LeaderboardResponse?> {
        return arrayOfNulls(size)
    }
}
