/*
 * Gson model of one socket message: an event name and optional JSON payload.
 */
package app.socket

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SocketEvent(
    @SerializedName("event")
    val event: String,
    @SerializedName("data")
    val data: JsonObject?
)
