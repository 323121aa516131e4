/*
 * Holds a CDN token and its expiry number, decoded from snake_case JSON keys, and
 * Java-serializable.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdnDict(
    @SerializedName("cdn_token"    ) var cdnToken    : String,
    @SerializedName("token_expire" ) var tokenExpire : Long
): Serializable
