/*
 * One entry of RewardPageData.userParticipationStatus, holding a state string and the integer
 * userOption, each null when its key is absent.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserParticipationStatusItem(
    @field:SerializedName(value = "state")
    val state: String? = null,
    @field:SerializedName(value = "user_option")
    val userOption: Int? = null,
) : Parcelable
