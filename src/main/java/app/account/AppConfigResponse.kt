package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties are var, so policy can be replaced after parsing; all default to null.
 */
@Parcelize
data class AppConfigResponse(

    @SerializedName("policy_type")
    private var policyType: String? = null,

    @SerializedName("policy")
    var policy: ScreenContent? = null,

    @SerializedName("data")
    var data: model.ConfigData? = null,

) : Parcelable
