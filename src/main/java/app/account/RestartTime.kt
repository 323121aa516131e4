package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.security.Timestamp
import kotlinx.parcelize.Parcelize

/**
 * Holds only retry_timestamp, typed as java.security.Timestamp; null when the key is absent.
 */
@Parcelize
data class RestartTime(
    @SerializedName("retry_timestamp")
    val retryTimestamp: Timestamp? = null
):Parcelable
