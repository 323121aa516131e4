/*
 * One group parsed by Gson: id, name, icon URL, description and a pending-claims flag. Properties
 * are read-only; a missing key leaves null, so hasPendingClaims has three states.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupListItem(
    @SerializedName("group_id")
    val groupId: String?=null,
    @SerializedName("group_name")
    val groupName: String?=null,
    @SerializedName("group_icon_url")
    val groupIconUrl: String?=null,
    @SerializedName("group_description")
    val groupDescription: String?=null,
    @SerializedName("has_pending_claims")
    val hasPendingClaims: Boolean?=null
):Parcelable
