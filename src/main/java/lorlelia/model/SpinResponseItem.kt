package lorlelia.model

import com.google.gson.annotations.SerializedName

/** The streaming token the token exchange answers with. */
data class SpinResponseItem(
    @SerializedName("token")
    val token: String? = null
)
