/*
 * Models one claim record, the value type of the data map in ClaimsResponse, decoded by Gson from
 * a mix of snake_case and camelCase keys. It carries identifiers for the claim, channel,
 * livestream and category, counters as Long, media references as strings, and nested objects for
 * comments, thumbnail sources, the signing channel and the category name.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization can write this object only if every nested value it holds at that moment is
 * also serializable, including ArenaNavigator, ThumbnailSource, SigningChannel, CategoryName and
 * the elements of the List<Any> fields; CategoryName already is. Only categoryId, categoryName and
 * viewersCount are nullable, so those are the only keys whose declared types allow them to be
 * absent or null in the JSON. The key _id maps to id, and status and status_v1 map to separate
 * properties.
 */
data class ClaimsResponseData(
    @SerializedName("_id"              ) var id               : String,
    @SerializedName("comments"         ) var comments         : ArenaNavigator,
    @SerializedName("thumbnailSources" ) var thumbnailSources : List<ThumbnailSource>,
    @SerializedName("status"           ) var status           : String,
    @SerializedName("status_v1"        ) var statusV1         : String,
    @SerializedName("tags"             ) var tags             : List<String>,
    @SerializedName("view_count"       ) var viewCount        : Long,
    @SerializedName("likes"            ) var likes            : Long,
    @SerializedName("dislikes"         ) var dislikes         : Long,
    @SerializedName("chat_mode"        ) var chatMode         : String,
    @SerializedName("age_limit"        ) var ageLimit         : Long,
    @SerializedName("products"         ) var products         : List<Any>,
    @SerializedName("type"             ) var type             : String,
    @SerializedName("user_id"          ) var userId           : String,
    @SerializedName("name"             ) var name             : String,
    @SerializedName("title"            ) var title            : String,
    @SerializedName("description"      ) var description      : String,
    @SerializedName("duration"         ) var duration         : Long,
    @SerializedName("channel_id"       ) var channelId        : String,
    @SerializedName("claim_id"         ) var claimId          : String,
    @SerializedName("livestream_id"    ) var livestreamId     : String,
    @SerializedName("video_file"       ) var videoFile        : String,
    @SerializedName("thumbnail_file"   ) var thumbnailFile    : String,
    @SerializedName("aspect_ratio"     ) var aspectRatio      : String,
    @SerializedName("category_id"      ) var categoryId       : String?,
    @SerializedName("videoSources"     ) var videoSources     : List<Any>,
    @SerializedName("created_at"       ) var createdAt        : String,
    @SerializedName("isAdspotEnabled"  ) var isAdSpotEnabled  : Boolean,
    @SerializedName("signing_channel"  ) var signingChannel   : SigningChannel,
    @SerializedName("videoStreamUrl"   ) var videoStreamUrl   : String,
    @SerializedName("thumbnailUrl"     ) var thumbnailUrl     : String,
    @SerializedName("categoryName"     ) var categoryName     : CategoryName?,
    @SerializedName("ads"              ) var ads              : List<Any>,
    @SerializedName("isOwner"          ) var isOwner          : Boolean,
    @SerializedName("watchTime"        ) var watchTime        : Long,
    @SerializedName("viewers_count"    ) var viewersCount     : Long?
) : Serializable
