/*
 * Holds an interval type, a per-interval count and custom interval bounds, which Gson fills from
 * JSON.
 */
package app.rewards

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The custom start and end times stay unparsed strings, and nothing here checks their format or
 * their order.
 */
@Parcelize
data class Frequency(
    @SerializedName("interval_custom_end_time")
    val intervalCustomEndTime: String? = null,
    @SerializedName("frequency_per_interval")
    val frequencyPerInterval: Int? = null,
    @SerializedName("interval_custom_start_time")
    val intervalCustomStartTime: String? = null,
    @SerializedName("interval_type")
    val intervalType: String? = null
) : Parcelable
