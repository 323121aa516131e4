/*
 * Describes a creator channel as received in JSON, with Gson binding each snake_case or camelCase
 * key to a property through @SerializedName. Counts for views, likes, subscriptions and username
 * updates are Long, while nested objects are bound to SocialLinks, CdnDict, AdSpot and
 * ClaimDetail. Instances fill the creatorResponse list of ShowcasePageRowData.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Untyped lists such as tags, thumbnails, panel and badges hold whatever Gson builds from raw
 * JSON, so a numeric element arrives as a Double. followingInfo is the one nullable nested object,
 * so code reading it must handle its absence.
 */
data class CreatorResponseData(
        @SerializedName("tags") var tags: List<Any>,
        @SerializedName("subscription_count") var subscriptionCount: Long,
        @SerializedName("username_updates") var usernameUpdates: Long,
        @SerializedName("thumbnails") var thumbnails: List<Any>,
        @SerializedName("isCreator") var isCreator: Boolean,
        @SerializedName("view_count") var viewCount: Long,
        @SerializedName("title") var title: String,
        @SerializedName("name") var name: String,
        @SerializedName("user_id") var userId: String,
        @SerializedName("claim_id") var claimId: String,
        @SerializedName("thumbnail") var thumbnail: String,
        @SerializedName("created_at") var createdAt: String,
        @SerializedName("__v") var v: Long,
        @SerializedName("channel_category") var channelCategory: String,
        @SerializedName("banner") var banner: String,
        @SerializedName("social_links") var socialLinks: SocialLinks,
        @SerializedName("cdn_dict") var cdnDict: CdnDict,
        @SerializedName("tick_mark") var tickMark: Boolean,
        @SerializedName("total_likes") var totalLikes: Long,
        @SerializedName("adSpot") var adSpot: AdSpot,
        @SerializedName("bio") var bio: String,
        @SerializedName("panel") var panel: List<Any>,
        @SerializedName("bannerUrl") var bannerUrl: String,
        @SerializedName("ownername") var ownerName: String,
        @SerializedName("badges") var badges: List<Any>,
        @SerializedName("followingInfo") var followingInfo: ClaimDetail?,
        @SerializedName("isCreatorLive") var isCreatorLive: Boolean
)
