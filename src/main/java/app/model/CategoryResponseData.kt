/*
 * Describes one category as it appears inside the data map of CategoryResponse, with counters held
 * as Long and timestamps kept as raw strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The __v key maps to the property v, and created_at stays an unparsed String; images holds a
 * nested Images object that Gson decodes in the same pass.
 */
data class CategoryResponseData(
    @SerializedName("tags"          ) var tags        : List<String>,
    @SerializedName("status"        ) var status      : String,
    @SerializedName("view_count"    ) var viewCount   : Long,
    @SerializedName("followers"     ) var followers   : Long,
    @SerializedName("name"          ) var name        : String,
    @SerializedName("title"         ) var title       : String,
    @SerializedName("image_id"      ) var imageId     : String,
    @SerializedName("deep_link"     ) var deepLink    : String,
    @SerializedName("category_id"   ) var categoryId  : String,
    @SerializedName("description"   ) var description : String,
    @SerializedName("created_at"    ) var createdAt   : String,
    @SerializedName("__v"           ) var v           : Long,
    @SerializedName("total_likes"   ) var totalLikes  : Long,
    @SerializedName("images"        ) var images      : Images
)
