/*
 * Gson-mapped parcelable holding a node's name, action, dp and url strings. writeToParcel writes
 * the four strings in field order, and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JGSNODEItem(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("action")
    val action: String? = null,
    @field:SerializedName("dp")
    val dp: String? = null,
    @field:SerializedName("url")
    val url: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        action = parcel.readString(),
        dp = parcel.readString(),
        url = parcel.readString()
    ) {
    }


    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<JGSNODEItem> {
                override fun createFromParcel(parcel: Parcel): JGSNODEItem  = JGSNODEItem(parcel)
                override fun newArray(size: Int): Array<out JGSNODEItem?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
        out.writeString(action)
        out.writeString(dp)
        out.writeString(url)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}
