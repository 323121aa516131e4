package app.ui

import com.google.gson.annotations.SerializedName

/** One genre of a game in a category list; the game row shows the first one's name. */
data class Genre(
    @SerializedName("name") val name: String?
)
