/*
 * Parcelable vendor record whose fields are filled from JSON keys through Gson annotations.
 * Equality, hashing and the string form cover all seven fields. It is written to a parcel in a
 * fixed order, and VendorCreator is registered as the CREATOR that rebuilds it.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Vendor(
    @SerializedName("id") private val id: Int?,
    @SerializedName("updated_at") private val updatedAt: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("created_at") private val createdAt: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("address") private val address: String?,
    @SerializedName("privacy_policy") private val privacyPolicy: String?
) : Parcelable {
    /**
     * Two vendors are equal only when all seven fields match. Two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Vendor) {
            return false
        }
        if (updatedAt != other.updatedAt) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (address != other.address) {
            return false
        }
        if (privacyPolicy != other.privacyPolicy) {
            return false
        }
        return true
    }

    /**
     * Folds the seven field hashes with multiplier 31 in the same order equals checks them, and
     * each null field contributes 0. For example, with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = updatedAt?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (createdAt?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (email?.hashCode() ?: 0)
        result = result * 31 + (address?.hashCode() ?: 0)
        result = result * 31 + (privacyPolicy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Vendor(updatedAt=" + updatedAt + ", name=" + name + ", createdAt=" + createdAt +
                ", id=" + id + ", email=" + email + ", address=" + address +
                ", privacyPolicy=" + privacyPolicy + ")"
    }

    /**
     * Field order is updatedAt, name, createdAt, id, email, address, privacyPolicy. Any reader of
     * this parcel must consume the fields in exactly that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(updatedAt)
        out.writeString(name)
        out.writeString(createdAt)
        // A null id is written as a single 0. Otherwise the marker 1 and the value are written
        // through ParcelUtils.
        if (id == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntPair(out, 1, id)
        }
        out.writeString(email)
        out.writeString(address)
        out.writeString(privacyPolicy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field, which is why it is exposed as a
     * plain JVM field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vendor> = VendorCreator()
    }
}
