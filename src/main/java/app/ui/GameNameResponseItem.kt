/*
 * Models one game record decoded by Gson from JSON and writes it into a Parcel in declaration
 * order. Nested records are written inline through their own writeToParcel. Wrapper objects
 * contribute only their inner value. CREATOR is a RecomCreator, so any change to the order or
 * encoding here must be matched by that reader.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameNameResponseItem(

	@SerializedName("instructions")
	private val instructions: List<InstructionsItem?>?,

	@SerializedName("featured")
	private val featured: Boolean?,

	@SerializedName("thumbnail")
	private val thumbnail: String?,

	@SerializedName("how_to_play")
	private val howToPlay: String?,

	@SerializedName("community_guidelines")
	private val communityGuidelines: CommunityGuidelines?,

	@SerializedName("description")
	private val description: String?,

	@SerializedName("android_link")
	private val androidLink: String?,

	@SerializedName("game_info_image")
	private val gameInfoImage: String?,

	@SerializedName("how_to_add_game_id")
	private val howToAddGameId: ParcelableValue?,

	@SerializedName("game_name")
	val gameName: String?,

	@SerializedName("corousals")
	private val corousals: Any?,

	@SerializedName("team_sizes")
	private val teamSizes: List<Int?>?,

	@SerializedName("how_to_play_guide")
	private val howToPlayGuide: HowToPlayGuide?,

	@SerializedName("release_date")
	private val releaseDate: Int?,

	@SerializedName("ios_link")
	private val iosLink: String?,

	@SerializedName("team_sizes_config")
	private val teamSizesConfig: List<TeamSizesConfigItem?>?,

	@SerializedName("publisher")
	private val publisher: String?,

	@SerializedName("game_launchable")
	private val gameLaunchable: Boolean?,

	@SerializedName("game_code")
	val gameCode: String?,

	@SerializedName("icon_medium")
	private val iconMedium: String?,

	@SerializedName("icon_small")
	private val iconSmall: String?,

	@SerializedName("icon_big")
	private val iconBig: String?,

	@SerializedName("thumbnail_big")
	private val thumbnailBig: String?,

	@SerializedName("header_small")
	private val headerSmall: String?,

	@SerializedName("display_data")
	private val displayData: DisplayData?,

	@SerializedName("header_big")
	private val headerBig: String?,

	@SerializedName("game_poster_text")
	private val gamePosterText: String?,

	@SerializedName("header_text")
	private val headerText: String?,

	@SerializedName("thumbnail_text")
	private val thumbnailText: String?,

	@SerializedName("icon_text")
	private val iconText: String?
) : Parcelable {
	override fun describeContents(): Int = 0

	// Nullable values are written as a presence flag (0 or 1) followed by the value;
	// lists also write their size and then a presence flag for each element.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, a list [a, null] becomes 1, 2, 1, then a's own fields, then 0.
		if (instructions == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(instructions.size)
			for (item in instructions) {
				if (item == null)
					parcel.writeInt(0)
				else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		// A Boolean becomes two ints: true is 1,1, false is 1,0, and null is the flag 0 alone.
		if (featured == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if (featured) 1 else 0)
		}
		parcel.writeString(thumbnail)
		parcel.writeString(howToPlay)
		if (communityGuidelines == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// Only the wrapped any value is written. writeValue puts a type tag before it, so the
			// reader must use readValue here.
			parcel.writeValue(communityGuidelines.any)
		}
		parcel.writeString(description)
		parcel.writeString(androidLink)
		parcel.writeString(gameInfoImage)
		if (howToAddGameId == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// As with communityGuidelines, only the inner value goes into the Parcel, tagged by
			// writeValue.
			parcel.writeValue(howToAddGameId.value)
		}
		parcel.writeString(gameName)
		// This field has no presence flag, because writeValue records null as its own tag.
		parcel.writeValue(corousals)
		// For example, [2, null, 4] is written as 1, 3, 1, 2, 0, 1, 4.
		if (teamSizes == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(teamSizes.size)
			for (size in teamSizes) {
				if (size == null)
					parcel.writeInt(0)
				else {
					parcel.writeInt(1)
					parcel.writeInt(size)
				}
			}
		}
		if (howToPlayGuide == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeValue(howToPlayGuide.any)
		}
		// A release date of 5 is written as 1 then 5, and null as 0 alone.
		if (releaseDate == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(releaseDate)
		}
		parcel.writeString(iosLink)
		if (teamSizesConfig == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(teamSizesConfig.size)
			for (config in teamSizesConfig) {
				if (config == null)
					parcel.writeInt(0)
				else {
					parcel.writeInt(1)
					// Each config writes its fields directly with no class name, so the reader
					// must know the element type.
					config.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(publisher)
		if (gameLaunchable == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if (gameLaunchable) 1 else 0)
		}
		parcel.writeString(gameCode)
		parcel.writeString(iconMedium)
		parcel.writeString(iconSmall)
		parcel.writeString(iconBig)
		parcel.writeString(thumbnailBig)
		parcel.writeString(headerSmall)
		if (displayData == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			// Written inline like the list elements, so it is read back by a known creator and not
			// by class lookup.
			displayData.writeToParcel(parcel, flags)
		}
		parcel.writeString(headerBig)
		parcel.writeString(gamePosterText)
		parcel.writeString(headerText)
		parcel.writeString(thumbnailText)
		parcel.writeString(iconText)
	}

	// The reader for this layout is a RecomCreator instance.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GameNameResponseItem?> = RecomCreator()
	}
}
