/*
 * Describes one home-screen element, filled by Gson from its JSON names and passed around as an
 * Android Parcel. writeToParcel writes the fields in declaration order and the secondary
 * constructor reads them back in the same order; a mismatch shifts every later field. Nullable
 * ints, the boolean, the lists and the whitelist each start with a 0 or 1 presence flag. Any?
 * fields go through writeValue and readValue, which tag the value's type themselves. Nested
 * DetailsItem and JgsNodeItem entries are handed to their own writeToParcel and CREATOR.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeResponseItem(
    @SerializedName("network_ip") val networkIp: Any?,
    @SerializedName("view_type") var viewType: Any?,
    @SerializedName("description") val description: String?,
    @SerializedName("element_id") val elementId: String?,
    @SerializedName("element_type") val elementType: String?,
    @SerializedName("search_tags") val searchTags: String?,
    @SerializedName("ip_type") val ipType: Any?,
    @SerializedName("bg_image") val bgImage: String?,
    @SerializedName("element_order") val elementOrder: Int?,
    @SerializedName("eref_id") val erefId: Int?,
    @SerializedName("element_content_count") val elementContentCount: Int?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("bg_hex_code") val bgHexCode: String?,
    @SerializedName("see_all") val seeAll: Boolean?,
    @SerializedName("details") val details: ArrayList<DetailsItem?>?,
    @SerializedName("element_name") val elementName: String?,
    @SerializedName("channel_id") val channelId: String?,
    @SerializedName("ts") val ts: Int?,
    @SerializedName("sorting_method") val sortingMethod: Any?,
    @SerializedName("<JGSNODE>") val jGSNODE: List<JgsNodeItem?>?,
    @SerializedName("slider_view_type") val sliderViewType: Int?,
    @SerializedName("slider_name") val sliderName: String?,
    @SerializedName("slider_description") val sliderDescription: String?,
    @SerializedName("slider_id") val sliderId: Int?,
    @SerializedName("slider_image_url") val sliderImageUrl: String?,
    @SerializedName("cloud_whitelist") val cloudWhitelist: CloudWhitelist?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Any::class.java.classLoader),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readByte() != 0.toByte() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // Each list element has its own presence flag, so a null entry stays null rather than
            // being dropped; a present one is rebuilt with DetailsItem.CREATOR, which must read
            // exactly what the item's writeToParcel wrote.
            ArrayList<DetailsItem?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt().takeIf { flag -> flag != 0 }?.let { DetailsItem.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readValue(Any::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Same framing as details, with JgsNodeItem.CREATOR reading each present node.
            ArrayList<JgsNodeItem?>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt().takeIf { flag -> flag != 0 }?.let { JgsNodeItem.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CloudWhitelist(parcel.readValue(Any::class.java.classLoader)) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue accepts only types Parcel can marshal, such as strings, numbers or booleans,
        // and throws otherwise, so these Any? fields must hold such values.
        parcel.writeValue(networkIp)
        parcel.writeValue(viewType)
        parcel.writeString(description)
        parcel.writeString(elementId)
        parcel.writeString(elementType)
        parcel.writeString(searchTags)
        parcel.writeValue(ipType)
        parcel.writeString(bgImage)
        // Example: elementOrder 3 writes 1 then 3; null writes a single 0, which the reader takes
        // as absent.
        parcel.writeOptionalInt(elementOrder)
        parcel.writeOptionalInt(erefId)
        parcel.writeOptionalInt(elementContentCount)
        parcel.writeString(categoryId)
        parcel.writeString(contentType)
        parcel.writeString(bgHexCode)
        // seeAll is written as flag 1 and then 1 for true or 0 for false; null writes only flag 0.
        if (seeAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (seeAll) 1 else 0)
        }
        // Example: details [a, null] writes 1 and 2, then 1 followed by a's own fields, then 0.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (item in details) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // No class name is written, so the reader must already know the type and uses
                    // DetailsItem.CREATOR.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(elementName)
        parcel.writeString(channelId)
        parcel.writeOptionalInt(ts)
        parcel.writeValue(sortingMethod)
        // jGSNODE follows the same framing as details: flag, size, then a flag for each node
        // before its own fields.
        if (jGSNODE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jGSNODE.size)
            for (node in jGSNODE) {
                if (node == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    node.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeOptionalInt(sliderViewType)
        parcel.writeString(sliderName)
        parcel.writeString(sliderDescription)
        parcel.writeOptionalInt(sliderId)
        parcel.writeString(sliderImageUrl)
        // Only the whitelist's any value is stored; reading wraps it in a fresh CloudWhitelist.
        if (cloudWhitelist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeValue(cloudWhitelist.any)
        }
    }

    // Writes a presence flag followed by the value when it is set.
    private fun Parcel.writeOptionalInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeResponseItem> {

            override fun createFromParcel(parcel: Parcel): HomeResponseItem {
                return HomeResponseItem(parcel)
            }

            override fun newArray(size: Int): Array<HomeResponseItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
