package lorlelia.model

import com.google.gson.annotations.SerializedName

/** Exchanges the host's access/refresh token pair and code for a streaming token. */
data class GetTokenRequestBody(
    @SerializedName("access_token")
    val accsessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("code")
    val code: String
)
