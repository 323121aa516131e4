/*
 * Holds one game entry parsed from JSON by Gson, where each constructor property takes the key
 * named in its SerializedName annotation, and writes it into an Android Parcel. Some properties
 * are public vals; others are private and reachable only through the getter functions, or not at
 * all. Equality and hashing cover every constructor property, so two items parsed from identical
 * JSON compare equal. writeToParcel fixes a field order and a null encoding that the CREATOR
 * reader has to mirror exactly.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * gamePlatform, package, totalViews, gameType, downloadUrl, subscriptions and isPayable are typed
 * non-null and get no null branch in hashCode or writeToParcel.
 */
class GamesItem(
	@SerializedName("game_platform")
	private val gamePlatform: String,
	@SerializedName("package")
	private val jsonMemberPackage: String,
	@SerializedName("total_views")
	private val totalViews: Int,
	@SerializedName("game_type")
	private val gameType: String,
	@SerializedName("download_url")
	private val downloadUrl: String,
	@SerializedName("game")
	val game: GameDetails2?,
	@SerializedName("available_icon_sizes")
	val availableIconSizes: List<AvailableIconSizesItem?>?,
	@SerializedName("image_url")
	private val imageUrl: String?,
	@SerializedName("icon")
	private val icon: String?,
	@SerializedName("banner")
	val banner: String?,
	@SerializedName("live_play_url")
	private val livePlayUrl: String?,
	@SerializedName("subscriptions")
	private val subscriptions: String,
	@SerializedName("is_payable")
	private val isPayable: Int,
	@SerializedName("categories")
	val categories: Category?,
	@SerializedName("orientation")
	val orientation: Int?,
	@SerializedName("how_to_play")
	private val howToPlay: String?,
	@SerializedName("square_thumbnail")
	private val squareThumbnail: String?,
	@SerializedName("banner_four_three")
	private val bannerFourThree: String?,
	@SerializedName("play_url")
	val playUrl: String?,
	@SerializedName("store_fronts")
	private val storeFronts: List<StoreFront?>?,
	@SerializedName("description")
	private val description: String?,
	@SerializedName("created_at")
	private val createdAt: Int?,
	@SerializedName("banner_sixteen_nine")
	private val bannerSixteenNine: String?,
	@SerializedName("landscape_thumbnail")
	private val landscapeThumbnail: String?,
	@SerializedName("vendor")
	private val vendor: String?,
	@SerializedName("genres")
	val genres: List<String>?,
	@SerializedName("name")
	val name: String?,
	@SerializedName("portrait_thumbnail")
	private val portraitThumbnail: String?,
	@SerializedName("id")
	val gameId: Int?,
	@SerializedName("state")
	private val state: String?,
	@SerializedName("is_multi_player")
	private val isMultiPlayer: Boolean?
) : Parcelable {

	// availableIconSizes is a public val, so Kotlin already generates a JVM method named
	// getAvailableIconSizes. Renaming this function to availableIconSizesOf avoids the clashing
	// signature, and the same reason holds for each @JvmName below.
	@JvmName("availableIconSizesOf")
	fun getAvailableIconSizes(): List<AvailableIconSizesItem?>? {
		return availableIconSizes
	}

	@JvmName("bannerOf")
	fun getBanner(): String? {
		return banner
	}

	@JvmName("categoriesOf")
	fun getCategories(): Category? {
		return categories
	}

	@JvmName("gameOf")
	fun getGame(): GameDetails2? {
		return game
	}

	@JvmName("genresOf")
	fun getGenres(): List<String>? {
		return genres
	}

	// icon is private, so no property getter exists and this function keeps its JVM name. The same
	// holds for the other getters without @JvmName.
	fun getIcon(): String? {
		return icon
	}

	@JvmName("gameIdOf")
	fun getGameId(): Int? {
		return gameId
	}

	fun getLivePlayUrl(): String? {
		return livePlayUrl
	}

	@JvmName("nameOf")
	fun getName(): String? {
		return name
	}

	@JvmName("orientationOf")
	fun getOrientation(): Int? {
		return orientation
	}

	@JvmName("playUrlOf")
	fun getPlayUrl(): String? {
		return playUrl
	}

	fun getSquareThumbnail(): String? {
		return squareThumbnail
	}

	fun getSubscriptions(): String {
		return subscriptions
	}

	fun getMultiPlayer(): Boolean? {
		return isMultiPlayer
	}

	// Returns the raw is_payable number as received, without turning it into a Boolean.
	fun getPayable(): Int {
		return isPayable
	}

	// Compares the properties in declaration order and returns at the first difference. Nested
	// values such as game, categories and the lists rely on their own equals.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GamesItem) return false

		if (this.gamePlatform != other.gamePlatform) return false
		if (this.jsonMemberPackage != other.jsonMemberPackage) return false
		if (this.totalViews != other.totalViews) return false
		if (this.gameType != other.gameType) return false
		if (this.downloadUrl != other.downloadUrl) return false
		if (this.game != other.game) return false
		if (this.availableIconSizes != other.availableIconSizes) return false
		if (this.imageUrl != other.imageUrl) return false
		if (this.icon != other.icon) return false
		if (this.banner != other.banner) return false
		if (this.livePlayUrl != other.livePlayUrl) return false
		if (this.subscriptions != other.subscriptions) return false
		if (this.isPayable != other.isPayable) return false
		if (this.categories != other.categories) return false
		if (this.orientation != other.orientation) return false
		if (this.howToPlay != other.howToPlay) return false
		if (this.squareThumbnail != other.squareThumbnail) return false
		if (this.bannerFourThree != other.bannerFourThree) return false
		if (this.playUrl != other.playUrl) return false
		if (this.storeFronts != other.storeFronts) return false
		if (this.description != other.description) return false
		if (this.createdAt != other.createdAt) return false
		if (this.bannerSixteenNine != other.bannerSixteenNine) return false
		if (this.landscapeThumbnail != other.landscapeThumbnail) return false
		if (this.vendor != other.vendor) return false
		if (this.genres != other.genres) return false
		if (this.name != other.name) return false
		if (this.portraitThumbnail != other.portraitThumbnail) return false
		if (this.gameId != other.gameId) return false
		if (this.state != other.state) return false
		if (this.isMultiPlayer != other.isMultiPlayer) return false
		return true
	}

	// Folds the same properties as equals, so equal items hash alike. For two properties a then b
	// the result is 31*hash(a)+hash(b), and each further property multiplies the running value by
	// 31 first. A null adds 0, totalViews is added as is, and Int overflow simply wraps.
	override fun hashCode(): Int {
		var result = gamePlatform.hashCode()
		result = 31 * result + jsonMemberPackage.hashCode()
		result = 31 * result + totalViews
		result = 31 * result + gameType.hashCode()
		result = 31 * result + downloadUrl.hashCode()
		result = 31 * result + (game?.hashCode() ?: 0)
		result = 31 * result + (availableIconSizes?.hashCode() ?: 0)
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (banner?.hashCode() ?: 0)
		result = 31 * result + (livePlayUrl?.hashCode() ?: 0)
		result = 31 * result + subscriptions.hashCode()
		result = 31 * result + isPayable.hashCode()
		result = 31 * result + (categories?.hashCode() ?: 0)
		result = 31 * result + (orientation?.hashCode() ?: 0)
		result = 31 * result + (howToPlay?.hashCode() ?: 0)
		result = 31 * result + (squareThumbnail?.hashCode() ?: 0)
		result = 31 * result + (bannerFourThree?.hashCode() ?: 0)
		result = 31 * result + (playUrl?.hashCode() ?: 0)
		result = 31 * result + (storeFronts?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (createdAt?.hashCode() ?: 0)
		result = 31 * result + (bannerSixteenNine?.hashCode() ?: 0)
		result = 31 * result + (landscapeThumbnail?.hashCode() ?: 0)
		result = 31 * result + (vendor?.hashCode() ?: 0)
		result = 31 * result + (genres?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (portraitThumbnail?.hashCode() ?: 0)
		result = 31 * result + (gameId?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + (isMultiPlayer?.hashCode() ?: 0)
		return result
	}

	// Prints every property, labeling gameId as id after its JSON key.
	override fun toString(): String {
		return "GamesItem(gamePlatform=$gamePlatform," +
				" jsonMemberPackage=$jsonMemberPackage, " +
				"totalViews=$totalViews, gameType=$gameType," +
				" downloadUrl=$downloadUrl, game=$game," +
				" availableIconSizes=$availableIconSizes, " +
				"imageUrl=$imageUrl, icon=$icon, " +
				"banner=$banner, livePlayUrl=$livePlayUrl, " +
				"subscriptions=$subscriptions, isPayable=$isPayable, " +
				"categories=$categories, orientation=$orientation, " +
				"howToPlay=$howToPlay, " +
				"squareThumbnail=$squareThumbnail, " +
				"bannerFourThree=$bannerFourThree, playUrl=$playUrl, " +
				"storeFronts=$storeFronts, description=$description, " +
				"createdAt=$createdAt, bannerSixteenNine=$bannerSixteenNine, " +
				"landscapeThumbnail=$landscapeThumbnail, vendor=$vendor, genres=$genres, " +
				"name=$name, portraitThumbnail=$portraitThumbnail, id=$gameId, " +
				"state=$state, isMultiPlayer=$isMultiPlayer)"
	}


	// Nullable values are written with a leading 0 (absent) / 1 (present) flag.
	override fun writeToParcel(
		parcel: Parcel,
		flags: Int
	) {
		// The write order is the read contract. Reordering, adding or removing a field here
		// without matching the CREATOR's reader shifts every later value.
		parcel.writeString(gamePlatform)
		parcel.writeString(jsonMemberPackage)
		parcel.writeInt(totalViews)
		parcel.writeString(gameType)
		parcel.writeString(downloadUrl)
		if (game == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			game.writeToParcel(parcel, flags)
		}
		// Lists are written as a flag, the size, then a per-element flag before each element. For
		// example, [a, null] gives 1, 2, 1, a's fields, 0.
		if (availableIconSizes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(availableIconSizes.size)
			for (iconSize in availableIconSizes) {
				if (iconSize == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					iconSize.writeToParcel(parcel, flags)
				}
			}
		}
		// Parcel.writeString stores a null String by itself, so the nullable strings need no extra
		// flag.
		parcel.writeString(imageUrl)
		parcel.writeString(icon)
		parcel.writeString(banner)
		parcel.writeString(livePlayUrl)
		parcel.writeString(subscriptions)
		parcel.writeInt(isPayable)
		if (categories == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			categories.writeToParcel(parcel, flags)
		}
		if (orientation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orientation)
		}
		parcel.writeString(howToPlay)
		parcel.writeString(squareThumbnail)
		parcel.writeString(bannerFourThree)
		parcel.writeString(playUrl)
		if (storeFronts == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(storeFronts.size)
			for (storeFront in storeFronts) {
				if (storeFront == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					storeFront.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(description)
		if (createdAt == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(createdAt)
		}
		parcel.writeString(bannerSixteenNine)
		parcel.writeString(landscapeThumbnail)
		parcel.writeString(vendor)
		// writeStringList likewise encodes a null genres list on its own.
		parcel.writeStringList(genres)
		parcel.writeString(name)
		parcel.writeString(portraitThumbnail)
		if (gameId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(gameId)
		}
		parcel.writeString(state)
		if (isMultiPlayer == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// This gives three states: null writes 0, false writes 1 then 0, and true writes 1
			// then 1.
			parcel.writeInt(if (isMultiPlayer) 1 else 0)
		}
	}

	// 0 means no file descriptors are among the written contents.
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GamesItem> = MatchDataCreator()
	}
}
