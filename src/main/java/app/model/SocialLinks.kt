/*
 * Maps a creator's social links; youtube is a String, while the other networks are Any?, taking
 * null or any JSON value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SocialLinks(
        @SerializedName("facebook") var facebook: Any?,
        @SerializedName("youtube") var youtube: String,
        @SerializedName("twitter") var twitter: Any?,
        @SerializedName("discord") var discord: Any?,
        @SerializedName("instagram") var instagram: Any?
)
