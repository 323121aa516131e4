/*
 * Carries one policy entry that Gson fills by serialized name; every field is nullable and stays
 * null when its key is absent.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivePolicyResponseItem(

    @SerializedName("activity_id")
    val activityId: String? = null,

    @SerializedName("notification_frequency")
    private val notificationFrequency: Int? = null,

    ) : Parcelable
