/*
 * Summarizes the channel that signed a claim, mapped from JSON by Gson through @SerializedName,
 * with Long view and subscription counts and a nested CdnDict.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements java.io.Serializable so instances can pass through Java serialization, which at run
 * time also needs the CdnDict value and each tags element to be serializable.
 */
data class SigningChannel(
        @SerializedName("title") var title: String,
        @SerializedName("name") var name: String,
        @SerializedName("thumbnail") var thumbnail: String,
        @SerializedName("claim_id") var claimId: String,
        @SerializedName("tags") var tags: List<Any>,
        @SerializedName("banner") var banner: String,
        @SerializedName("subscription_count") var subscriptionCount: Long,
        @SerializedName("view_count") var viewCount: Long,
        @SerializedName("cdn_dict") var cdnDict: CdnDict,
        @SerializedName("bannerUrl") var bannerUrl: String
) : Serializable
