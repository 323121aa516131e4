/*
 * Holds a currency's sponsor image, sponsor name, description and plan id, and flattens them into
 * a parcel that CurrencyMetadataCreator rebuilds.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyMetadata(
    val any: Any?,
    @SerializedName("image") val image: String,
    @SerializedName("sponsorer") val sponsorer: String,
    @SerializedName("description") val description: String,
    @SerializedName("planId") val planId: String
    ) :
    Parcelable {
    /**
     * Field order is fixed: any is written with writeValue first, then the four strings, and the
     * creator must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(any)
        out.writeString(image)
        out.writeString(sponsorer)
        out.writeString(description)
        out.writeString(planId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CurrencyMetadata> = CurrencyMetadataCreator()
    }
}
