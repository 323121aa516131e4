/*
 * Holds one ad-spot record that Gson decodes, binding each property to the JSON key in its
 * annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AdSpot(
    @SerializedName("status"         ) var status        : String,
    @SerializedName("user_id"        ) var userId        : Long,
    @SerializedName("account_id"     ) var accountId     : Long,
    @SerializedName("failure_reason" ) var failureReason : String
)
