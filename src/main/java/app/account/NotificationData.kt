package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The notification part of a reward reply: whether the reward went through and the message to show. */
@Parcelize
data class NotificationData(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable
