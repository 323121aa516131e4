package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the user follows a creator (CreatorResponseData.followingInfo); a missing flag reads as
 * null, which the screens show as not following.
 */
class ClaimDetail(
    @SerializedName("following") var following: Boolean? = null
) : Serializable {
    val isFollowing: Boolean?
        get() = following

    fun setFollowing(isFollowing: Boolean) {
        following = isFollowing
    }
}
