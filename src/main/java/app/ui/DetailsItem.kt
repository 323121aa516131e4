/*
 * Holds one details entry parsed from JSON by Gson, using the SerializedName keys, and makes it
 * Parcelable by writing every field to a Parcel in declaration order. Strings go through
 * writeString; nullable ints, nested parcelable objects and lists get a presence flag before their
 * data; isPayable goes through writeValue. Whatever reads this parcel back through CREATOR must
 * consume the values in the same order, checking the same flags.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without Kotlin's null checks, so a non-null String such as videoUrl can still
 * be null at runtime when its key is missing.
 */
data class DetailsItem(
    @SerializedName("adspot_type")
    val adspotType: String,
    @SerializedName("adspot_name")
    val adspotName: String,
    @SerializedName("adspot_description")
    val adspotDescription: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("template_id")
    val templateId: Int?,
    @SerializedName("cta_url")
    val ctaURL: String?,
    @SerializedName("view_type")
    val viewType: String?,
    @SerializedName("action_type")
    val actionType: String?,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("element_id")
    val elementId: Int?,
    @SerializedName("element_name")
    val elementName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("bg_hex_code")
    val bgHexCode: String?,
    @SerializedName("games")
    val games: List<GamesItem>?,
    @SerializedName("click_url")
    val clickUrl: String?,
    @SerializedName("promo_image")
    val promoImage: List<PromoImage>?,
    @SerializedName("game")
    val game: GameDetails2?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("available_icon_sizes")
    val availableIconSizes: List<AvailableIconSizesItem>?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("live_play_url")
    val livePlayUrl: String?,
    @SerializedName("game_platform")
    val gamePlatform: String?,
    @SerializedName("categories")
    val categories: Category?,
    @SerializedName("adspot_key")
    val adspotKey: String?,
    @SerializedName("subscriptions")
    val subscriptions: String?,
    @SerializedName("is_payable")
    val isPayable: Any
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes is the wire format: adding, removing or reordering a field here without
    // changing the reader the same way shifts every later value.
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // writeString accepts null itself, so string fields need no presence flag.
        out.writeString(adspotType)
        out.writeString(adspotName)
        out.writeString(adspotDescription)
        out.writeInt(id)
        out.writeInt(order)
        out.writeString(title)
        // Nullable values are preceded by a 0/1 presence flag
        if (templateId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(templateId)
        }
        out.writeString(ctaURL)
        out.writeString(viewType)
        out.writeString(actionType)
        out.writeString(videoUrl)
        if (elementId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(elementId)
        }
        out.writeString(elementName)
        out.writeString(imageUrl)
        out.writeString(source)
        out.writeString(bgHexCode)
        // Lists: presence flag, size, then each element with its own presence flag
        if (games == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(games.size)
            for (item in games) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(clickUrl)
        if (promoImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promoImage.size)
            for (item in promoImage) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        // A single nested object gets a flag but no size.
        if (game == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            game.writeToParcel(out, flags)
        }
        out.writeString(description)
        if (availableIconSizes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availableIconSizes.size)
            for (item in availableIconSizes) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(icon)
        out.writeString(name)
        out.writeString(iconUrl)
        out.writeString(livePlayUrl)
        out.writeString(gamePlatform)
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            categories.writeToParcel(out, flags)
        }
        out.writeString(adspotKey)
        out.writeString(subscriptions)
        // writeValue stores a type tag before the value, so no separate flag is needed here. It
        // only accepts types that Parcel supports, such as Boolean or Int, and throws on any other
        // type.
        out.writeValue(isPayable)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which is how the Android framework finds the
         * creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsItem> = DetailsItemCreator()
    }
}
