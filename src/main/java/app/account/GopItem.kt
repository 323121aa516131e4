package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One group of policies: the groups shown as the wallet's tabs. */
@Parcelize
data class GopItem(
    @SerializedName("groups")
    val groups: List<GroupListItem?>? = null
) : Parcelable
