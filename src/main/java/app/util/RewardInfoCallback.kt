/*
 * Applies the reward info response to shared utils state, setting each value only when its key is
 * present. Reward status sets the game window flag, a non-empty reward message is stored, and the
 * analytics object supplies the priority sync list, poll interval and load mode. The callback runs
 * after any response that parses without an exception, including one with no body. Network failure
 * and exceptions instead clear the game window flag.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for reward info API.
 * Stores reward status, reward message and analytics settings, then calls callback().
 * The callback is not called when the request fails or an exception occurs.
 */
class RewardInfoCallback(
    private val callback: () -> Unit
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        utils.logMessage(0, UtilApi.instance.getTag(), "onFailure getRewardInfo(): ${t.message}")
        utils.setGameWindowOpen(false)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // The second test is always true when the body is null, so this branch means only a
            // null body.
            if (response.body() == null && response.body()?.toString().isNullOrEmpty()) {
                utils.setGameWindowOpen(false)
            } else {
                if (response.body() != null && response.body()!!.has("rewardStatus")) {
                    // A JSON null, object or array here throws and lands in the catch; other
                    // values that are not true store false.
                    utils.setGameWindowOpen(response.body()!!.get("rewardStatus")?.asBoolean == true)
                }

                if (response.body() != null && response.body()!!.has("rewardMessage")) {
                    val message = response.body()!!.get("rewardMessage")?.asString ?: ""
                    // An empty message keeps the previously stored one.
                    if (message.isNotEmpty()) {
                        utils.setRewardMessage(message)
                    }
                }

                if (response.body() != null && response.body()!!.has("analytics")) {
                    val analytics = response.body()!!.get("analytics")?.asJsonObject

                    if (analytics != null && analytics.has("prioritySyncList")) {
                        val json = Gson()
                        val typeToken = SyncListTypeToken().type
                        val analyticsObj = json.fromJson(analytics, JsonObject::class.java)
                        utils.setGameTagList(json.fromJson(analyticsObj.get("prioritySyncList"), typeToken))
                    }

                    if (analytics != null && analytics.has("halftime")) {
                        // Example: halftime 30000 stores 30000; halftime 0 re-stores the current
                        // interval, leaving it unchanged.
                        utils.setPollIntervalMs(
                            if (analytics.get("halftime") != null && analytics.get("halftime").asLong != 0L)
                                analytics.get("halftime").asLong
                            else utils.getPollIntervalMs()
                        )
                    }

                    if (analytics != null && analytics.has("syncType")) {
                        utils.setLoadMode(analytics.get("syncType").asString)
                    }
                }
            }
            callback()
        } catch (obj: Exception) {
            utils.setGameWindowOpen(false)
            utils.logMessage(0,UtilApi.instance.getTag(), "exception getRewardInfo(): ${obj.message}")
        }
    }
}
