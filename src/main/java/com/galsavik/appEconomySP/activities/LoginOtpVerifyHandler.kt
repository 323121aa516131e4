/*
 * Handles the result of login OTP verification by its first flag; the other two arguments are
 * ignored.
 */
package com.galsavik.appEconomySP.activities

import android.widget.Toast
import org.json.JSONObject
import app.utils.SdkFacade

class LoginOtpVerifyHandler(
    private val activity: LoginActivity
) : (Boolean, Int, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: String) {
        // On success the login screen is closed first, then a deeplink is launched with code
        // "1001".
        if (p1) {
            activity.finish()
            val jsObject = JSONObject()
            jsObject.put("code", "1001")
            SdkFacade.launchDeeplink2(activity, jsObject)
        } else {
            Toast.makeText(activity, "OTP Verification Failed", Toast.LENGTH_SHORT).show()
            // On failure the flag is recorded and submit is re-enabled so the user can retry.
            activity.otpFailed = true
            activity.binding.submitButton.isEnabled = true
        }
    }
}
