/*
 * Holds one slider entry, parsed by Gson from snake_case JSON keys, and moves it between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree field by field. Strings are
 * written directly, and each nullable Int is written as a presence flag, 0 for null, followed by
 * the value only when present.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SliderItem2(
    @SerializedName("cta") val cta: String?,
    @SerializedName("square_thumbnail") val squareThumbnail: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("item_id") val itemId: Int?,
    @SerializedName("landscape_thumbnail") val landscapeThumbnail: String?,
    @SerializedName("template_id") val templateId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("order") val order: Int?
) : Parcelable {

    override fun toString(): String {
        return "SliderItemsItem(cta=" + cta + ", squareThumbnail=" + squareThumbnail + ", subTitle=" + subTitle +
                ", itemId=" + itemId + ", landscapeThumbnail=" + landscapeThumbnail + ", templateId=" + templateId +
                ", title=" + title + ", type=" + type + ", order=" + order + ")"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(cta)
        out.writeString(squareThumbnail)
        out.writeString(subTitle)
        // With itemId = 7 the reader expects 1 then 7; with null it reads the single 0 and skips
        // the value.
        if (itemId == null) out.writeInt(0) else { ParcelUtils.writeIntPair(out, 1, itemId) }
        out.writeString(landscapeThumbnail)
        if (templateId == null) out.writeInt(0) else { ParcelUtils.writeIntPair(out, 1, templateId) }
        out.writeString(title)
        out.writeString(type)
        if (order == null) out.writeInt(0) else { ParcelUtils.writeIntPair(out, 1, order) }
    }


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SliderItem2> {

            override fun createFromParcel(source: Parcel): SliderItem2 {
                // Arguments follow constructor order, which is also the write order: three
                // strings, itemId, landscapeThumbnail, templateId, two strings, then order.
                return SliderItem2(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),

                    )
            }

            override fun newArray(size: Int): Array<out SliderItem2?> {
                // Returns a typed array of the requested size with every slot null, for the
                // framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
