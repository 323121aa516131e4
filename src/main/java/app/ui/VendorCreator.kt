package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a Vendor back in writeToParcel's order: updatedAt, name, createdAt, the flagged id, email,
 * address, privacyPolicy.
 */
class VendorCreator : Parcelable.Creator<Vendor> {
    override fun createFromParcel(parcel: Parcel): Vendor {
        val updatedAt = parcel.readString()
        val name = parcel.readString()
        val createdAt = parcel.readString()
        val id = if (parcel.readInt() == 0) null else parcel.readInt()
        val email = parcel.readString()
        val address = parcel.readString()
        val privacyPolicy = parcel.readString()
        return Vendor(id, updatedAt, name, createdAt, email, address, privacyPolicy)
    }

    override fun newArray(size: Int): Array<Vendor?> = arrayOfNulls(size)
}
