/*
 * Reads currency_type and currency_value from the first element of responseBuffer.body and stores
 * them through utils setters. It then passes them to the callback and saves them to
 * SharedPreferences. On network failure or any exception, both preference keys are reset to an
 * empty string and 0.
 */
package app.util

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for account balance API.
 * Extracts currency_type and currency_value from the response,
 * saves to SharedPreferences, calls the callback, and handles errors.
 */
class AccountBalanceCallback(
    private val callback: (JsonArray?, String, Int) -> Unit,
    private val context: Context
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // The callback is not invoked on failure; only the stored preferences are reset.
        utils.putDataToSP(context, utils.getCurrencyTypeKey(), "", PrefType.STRING)
        utils.putDataToSP(context, utils.getCurrencyValueKey(), 0, PrefType.INTEGER)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            val jsonResponse = response.body()
            val accountsArray = jsonResponse?.get("responseBuffer")
                ?.asJsonObject?.get("body")?.asJsonArray
            // An empty body array makes get(0) throw, which lands in the catch.
            val accountsObj = accountsArray?.get(0)?.asJsonObject

            utils.setCurrencyLabel(accountsObj?.get("currency_type")?.asString ?: "")
            // Example: [{"currency_type":"X","currency_value":5}] stores label X and status code
            // 5; missing fields give "" and 0.
            utils.setStatusCode(accountsObj?.get("currency_value")?.asInt ?: 0)
            callback.invoke(accountsArray, utils.getCurrencyLabel(), utils.getStatusCode())

            // Saving comes after the callback, so an exception thrown by the callback skips these
            // writes and the catch resets both keys.
            utils.putDataToSP(context, utils.getCurrencyTypeKey(), utils.getCurrencyLabel(), PrefType.STRING)
            utils.putDataToSP(context, utils.getCurrencyValueKey(), utils.getStatusCode(), PrefType.INTEGER)
        } catch (e: Exception) {
            utils.putDataToSP(context, utils.getCurrencyTypeKey(), "", PrefType.STRING)
            utils.putDataToSP(context, utils.getCurrencyValueKey(), 0, PrefType.INTEGER)

            utils.logMessage(1,UtilApi.instance.getTag(), "catch getAccountBalance(): ${e.message}")
        }
    }
}
