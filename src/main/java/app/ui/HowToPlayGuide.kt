/*
 * Wraps a single untyped value that drives equality, hashing and the string form, and writes it to
 * a Parcel with writeValue, which tags the value's type so the HowToPlayGuideCreator object can
 * read it back.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class HowToPlayGuide(@JvmField val any: Any?) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HowToPlayGuide) return false
        if (any != other.any) return false

        return true
    }

    override fun hashCode(): Int {
        return any?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HowToPlayGuide(any=$any)"
    }

    /**
     * writeValue handles only types that Parcel knows how to marshal, so any must be null or one
     * of those types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(any)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowToPlayGuide> = HowToPlayGuideCreator()
    }
}
