/*
 * Holds a user's event count, its maximum limit, a progress text and claim and prize flags, as
 * parsed from JSON.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every value is nullable, and current_progress arrives as a string rather than a number like the
 * counts.
 */
@Parcelize
data class UserStatus(

	@field:SerializedName("status_message")
	val statusMessage: String? = null,

	@field:SerializedName("max_limit")
	val maxLimit: Int? = null,

	@field:SerializedName("claim_enabled")
	val claimEnabled: Boolean? = null,

	@field:SerializedName("current_event_count")
	val currentEventCount: Int? = null,

	@field:SerializedName("current_progress")
	val currentProgress: String? = null,

	@field:SerializedName("prizes_enabled")
	val prizesEnabled: Boolean? = null
) : Parcelable
