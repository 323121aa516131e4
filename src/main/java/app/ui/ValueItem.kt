package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One entry of a streak's value list (CurrStreakItem.value): a single optional value, written as a
 * 0/1 presence flag followed by the int.
 */
data class ValueItem(
    @field:SerializedName("value")
    val value: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueItem> = NullableIntBeCreator()
    }
}
