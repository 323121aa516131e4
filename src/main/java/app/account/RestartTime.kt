package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds only retry_timestamp, as the text of the number or string the server sends; null when the
 * key is absent.
 */
@Parcelize
data class RestartTime(
    @SerializedName("retry_timestamp")
    val retryTimestamp: String? = null
):Parcelable
