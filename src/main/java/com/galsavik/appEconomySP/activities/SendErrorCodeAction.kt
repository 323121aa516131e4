/*
 * Callback that sends AppUtils.ERROR_EVENT with a JSON body holding a fixed code, printing any
 * exception from building or sending instead of rethrowing it.
 */
package com.galsavik.appEconomySP.activities

import org.json.JSONObject
import app.utils.AppUtils

internal object SendErrorCodeAction : () -> Unit {
    override fun invoke() {
        try {
            val errorObj = JSONObject()
            errorObj.put(
                "code",
                "1001"
            )
            AppUtils.sendEvent(
                AppUtils.ERROR_EVENT,
                errorObj
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
