/*
 * Wraps any single value so it can be put in a Parcel, using Parcel's generic writeValue and
 * readValue.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ParcelableValue(val value: Any?) : Parcelable {
    /**
     * Reads with this class's class loader; the value must be a type that writeValue supports.
     */
    constructor(parcel: Parcel) : this(parcel.readValue(ParcelableValue::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean{
        val ClassObject = other as? ParcelableValue ?: return false
        if (value != ClassObject.value) return false
        return true
    }


    /**
     * A null value hashes to 0. This agrees with equals, which compares only the wrapped value.
     */
    override fun hashCode(): Int{
        return value.hashCode()
    }


    override fun toString(): String{
        val ClassName = "HowToAddGameId"
        val arg0 = value
        return ClassName+arg0.let{"(any=$arg0)"}
    }


    companion object CREATOR : Parcelable.Creator<ParcelableValue> {
        override fun createFromParcel(parcel: Parcel): ParcelableValue {
            return ParcelableValue(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableValue?> {
            return arrayOfNulls(size)
        }
    }
}
