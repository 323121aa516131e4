package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The policy part of the app config: the primary currency. */
@Parcelize
data class ScreenContent(
    @SerializedName("currency_details")
    val currencyDetails: CurrencyDetails? = null
) : Parcelable
