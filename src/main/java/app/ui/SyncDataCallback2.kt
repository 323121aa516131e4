/*
 * Handles the server's reply to a sync of app-session records. On HTTP 200 it walks the items that
 * were sent and deletes each one not marked AL from local storage, by its open time and its
 * pkASID. Network failures and exceptions are only logged under the A_SDK_AppTracker tag.
 */
package app.ui

import app.util.MiniAppManager
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncDataCallback2(
    private val items: JsonArray,
    private val tracker: AppTracker,
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        MiniAppManager.utils.logMessage(
            0,
            "A_SDK_AppTracker",
            "onFailure syncData: ${t.message}"
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // Only exactly 200 counts, so any other code leaves every record stored.
            if (response.code() == 200) {
                for (element in items) {
                    MiniAppManager.utils.logMessage(
                        2,
                        "A_SDK_AppTracker",
                        "onResponse: ac : ${element.asJsonObject["ac"]}"
                    )
                    // ac is compared in its JSON form with quotes, so only records whose ac is the
                    // string AL stay in storage.
                    if (element.asJsonObject["ac"].toString() != "\"AL\"") {
                        // asLong throws if ot or pkASID is missing or not numeric. The catch below
                        // then ends the loop, and later items stay stored.
                        val ot = element.asJsonObject["ot"].asLong
                        val asId = element.asJsonObject["ASId"].toString()
                        tracker.localStore.deleteAppSessionByOpenTime(ot)
                        tracker.clearSessionDb(element.asJsonObject["pkASID"].asLong)
                        MiniAppManager.utils.logMessage(
                            2,
                            "A_SDK_AppTracker",
                            "onResponse: removed asid $asId ot:$ot"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                "A_SDK_AppTracker",
                "Exception syncData: ${e.message}"
            )
        }
    }
}
