/*
 * Holds one streak entry that Gson fills from JSON field names, and passes it between Android
 * components as a Parcelable. writeToParcel and DetailsCreator.createFromParcel must keep the same
 * field order: the maximum reward list, the timestamp, the value list, then the claimed flag. Each
 * nullable part is preceded by an int flag, where 0 means null. CREATOR exposes the private
 * creator under the name the Parcelable contract looks up.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrStreakItem(

    @field:SerializedName("max_reward_value")
    val maxRewardValue: List<MaxRewardValueItem?>? = null,

    @field:SerializedName("timestamp")
    val timestamp: String? = null,

    @field:SerializedName("value")
    val value: List<ValueItem?>? = null,

    @field:SerializedName("is_claimed")
    val isClaimed: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A null list is written as a single 0, so createFromParcel reads it back as an empty list,
     * not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (maxRewardValue == null) {
            writeInt(0)
        } else {
            (ParcelListWriter.writeListHeader(this, 1, ArrayList(maxRewardValue)) as Iterator<MaxRewardValueItem?>).forEach {
                // Each element gets its own presence flag, so null entries inside the list come
                // back as null.
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
        writeString(timestamp)
        if (value == null) {
            writeInt(0)
        } else {
            (ParcelListWriter.writeListHeader(this, 1, ArrayList(value)) as Iterator<ValueItem?>).forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
        if (isClaimed == null) {
            writeInt(0)
        } else {
            ParcelHelper.writeNullableBoolean(this, 1, isClaimed)
        }
    }

    private object DetailsCreator : Parcelable.Creator<CurrStreakItem> {
        override fun createFromParcel(parcel: Parcel): CurrStreakItem {
            // Expects a nonzero flag, then the element count, then for each element a flag and,
            // when that flag is nonzero, the element's fields. For example, flag 1, size 2, then
            // 0, then 1 followed by an item yields [null, item].
            val maxRewardValue: ArrayList<MaxRewardValueItem?> = when (parcel.readInt()) {
                0 -> arrayListOf()
                else -> {
                    val size = parcel.readInt()
                    val list = ArrayList<MaxRewardValueItem?>(size)
                    for (index in 0 until size) {
                        list.add(
                            when (parcel.readInt()) {
                                0 -> null
                                else -> MaxRewardValueItem.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                    list
                }
            }
            val timestamp: String? = parcel.readString()
            val value: ArrayList<ValueItem?> = when (parcel.readInt()) {
                0 -> arrayListOf()
                else -> {
                    val size = parcel.readInt()
                    val list = ArrayList<ValueItem?>(size)
                    for (index in 0 until size) {
                        list.add(
                            when (parcel.readInt()) {
                                0 -> null
                                else -> ValueItem(parcel)
                            }
                        )
                    }
                    list
                }
            }
            // Reads a presence flag, then an int in which any nonzero value means true.
            val isClaimed: Boolean? = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            return CurrStreakItem(maxRewardValue, timestamp, value, isClaimed)
        }

        /**
         * Only allocates the array; its entries stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<CurrStreakItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrStreakItem> =
            (DetailsCreator as Parcelable.Creator<CurrStreakItem>)
    }
}
