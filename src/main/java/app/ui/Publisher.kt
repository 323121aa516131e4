/*
 * A Parcelable publisher record that Gson fills by JSON field name. It writes its fields to a
 * Parcel for PublisherCreator to read back in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Publisher(
    @SerializedName("updated_at") private val updatedAt: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("created_at") private val createdAt: String?,
    @SerializedName("id") private val id: Int?,
    @SerializedName("email") private val email: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = PublisherCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.updatedAt)
        out.writeString(this.name)
        out.writeString(this.createdAt)
        // A null id is written as a lone 0 flag. Otherwise ParcelUtils.writeIntPair receives flag
        // 1 and the id, so the reader must check the flag first.
        if (id == null) out.writeInt(0)
        else ParcelUtils.writeIntPair(out, 1, id)
        out.writeString(this.email)
    }
}
