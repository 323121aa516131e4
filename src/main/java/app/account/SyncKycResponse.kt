/*
 * Wraps a parsed UserProfile and a message string from JSON; both stay null when their keys are
 * absent.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncKycResponse(

    @SerializedName("user_profile")
    val userProfile: UserProfile? = null,

    @SerializedName("message")
    private val message: String? = null,

    ) : Parcelable
