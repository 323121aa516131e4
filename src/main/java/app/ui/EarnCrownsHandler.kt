/*
 * Stores the label and code from this three-argument callback in MiniAppManager.utils, ignoring
 * the JsonArray, then shows the stored code through EarnCrowns.
 */
package app.ui

import com.google.gson.JsonArray
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import app.util.MiniAppManager

class EarnCrownsHandler(private val crowns: EarnCrowns) :
    Function3<JsonArray?, String?, Int?, Unit> {
    override fun invoke(p1: JsonArray?, p2: String?, p3: Int?) {
        MiniAppManager.utils.setCurrencyLabel(p2 ?: "")
        // A null code keeps the stored one.
        MiniAppManager.utils.setStatusCode(p3
            ?: MiniAppManager.utils.getStatusCode())
        crowns.showAmount(MiniAppManager.utils.getStatusCode().toString())


    }
}
