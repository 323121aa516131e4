/*
 * Holds the data block of a showcase page response: the page's children plus the configuration's
 * id, name, status and timing values.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * version_number is a Double, so a JSON value of 3 reads back as 3.0.
 */
data class Data(
        @SerializedName("children") var children: List<Children>,
        @SerializedName("config_id") var configId: String,
        @SerializedName("created_at") var createdAt: String,
        @SerializedName("group_type") var groupType: String,
        @SerializedName("name") var name: String,
        @SerializedName("status") var status: String,
        @SerializedName("store_front") var storeFront: String,
        @SerializedName("syncTime") var syncTime: String,
        @SerializedName("version_number") var versionNumber: Double
)
