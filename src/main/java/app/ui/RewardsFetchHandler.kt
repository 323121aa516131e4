package app.ui

import com.google.gson.Gson
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Receives a hosted tournament's reward distribution for a full tournament and keeps its rank
 * rewards in the details screen's players JSON, which joining and playing pass on. Null responses
 * and any status other than "200" leave it unchanged.
 */
class RewardsFetchHandler(
    private val details: UGTDetails
) : Lambda<Unit>(1), Function1<PrizeBreakupResponse?, Unit> {

    override fun invoke(response: PrizeBreakupResponse?) {
        if (response == null) return
        if (response.responseBuffer?.statuscode != "200") return
        val rewards = response.responseBuffer?.body?.rankRewardListMaxParticipants ?: return
        val gson = Gson()
        // Each rank is kept as the server sent it, e.g. {"rank":1,"Reward":[{...}]}.
        while (details.playersJson.length() > 0) {
            details.playersJson.remove(0)
        }
        rewards.forEach { item ->
            if (item != null) {
                details.playersJson.put(JSONObject(gson.toJson(item)))
            }
        }
    }
}
