package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("activate") private val activate: Boolean?,
    @SerializedName("description") val description: String?,
    @SerializedName("view_type") private val viewType: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("available_icon_sizes") val availableIconSizes: List<AvailableIconSizesItem?>? = null
) : Parcelable {

    /*
     * The game fields that the view-all list, the banner pager and the game row read from an
     * entry, under the keys of the other game models (GamesItem, DetailsItem, TaskGame); each is
     * null when the server leaves it out. A game's id, name, icon and icon sizes are this item's
     * own id, name, icon_url and available_icon_sizes; its platform (HTML or CLOUD) is the
     * provider. The full card reads the play mode, the live play url, the multiplayer flag, the
     * age rating and the description under the names below.
     */
    val gameId: String? get() = id?.toString()
    val gameName: String? get() = name
    val gameTitle: String? get() = name
    val thumbnail: String? get() = iconUrl
    val logo: String? get() = iconUrl
    val icons: List<AvailableIconSizesItem?>? get() = availableIconSizes
    val gameType: String? get() = livePlayUrl
    val sortOrder: Int? get() = clientId
    val isPremium: Boolean? get() = multiplayer
    val shareUrl: String? get() = age
    val coverUrl: String? get() = description
    @SerializedName("images") val availableIcons: List<AvailableIconSizeItem?>? = null
    @SerializedName("game_platform") val provider: String? = null
    @SerializedName("play_url") val playUrl: String? = null
    @SerializedName("live_play_url") val livePlayUrl: String? = null
    @SerializedName("orientation") val clientId: Int? = null
    @SerializedName("genres") val genres: List<Genre?>? = null
    @SerializedName("age") val age: String? = null
    @SerializedName("is_multi_player") val multiplayer: Boolean? = null
    @SerializedName("is_live") val isLive: Boolean? = null
    @SerializedName("image_label") val imageLabel: String? = null
    @SerializedName("category_id") val categoryId: String? = null
    @SerializedName("category_name") val categoryName: String? = null
    @SerializedName("item_count") val itemCount: Int? = null
    @SerializedName("is_featured") val isFeatured: Boolean? = null
    @SerializedName("price") val price: Float? = null
    @SerializedName("video_url") val videoUrl: String? = null
    @SerializedName("fallback_video_url") val fallbackVideoUrl: String? = null

    fun getName(): String? = name

    override fun toString(): String =
        "CategoriesItem(iconUrl=$iconUrl, subtitle=$subtitle, name=$name, activate=$activate, description=" +
            "$description, viewType=$viewType, id=$id)"

    /**
     * The write order must match CategoryItemCreator's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(subtitle)
        dest.writeString(name)
        // A nullable Boolean is written as a presence flag and then 1 or 0. For example, true
        // writes 1,1 and null writes 0 only.
        val activateValue = activate
        if (activateValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (activateValue) 1 else 0)
        }
        dest.writeString(description)
        dest.writeString(viewType)
        // A nullable id uses the same scheme: 42 writes 1,42 and null writes 0.
        val idValue = id
        if (idValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idValue)
        }
        dest.writeTypedList(availableIconSizes)
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryItem> = CategoryItemCreator()
    }
}
