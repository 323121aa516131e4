package model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user part of the app config ("data"): the user's status and the group selected for them. */
@Parcelize
data class ConfigData(
    @SerializedName("user_status")
    val userStatus: UserStatus? = null,
    @SerializedName("group")
    val group: GroupInfo? = null
) : Parcelable
