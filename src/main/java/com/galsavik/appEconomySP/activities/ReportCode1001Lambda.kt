/*
 * Builds a JSON payload with code "1001" and opens AppUtils.deepLinkTarget with it. Any exception
 * is printed rather than thrown to the caller.
 */
package com.galsavik.appEconomySP.activities

import app.utils.AppUtils
import org.json.JSONObject

object ReportCode1001Lambda : () -> Unit {

    override fun invoke() {
        try {
            val payload = JSONObject()
            payload.put("code", "1001")
            AppUtils.openDeepLink2(AppUtils.deepLinkTarget, payload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
