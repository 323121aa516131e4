/*
 * Handles the profile HTTP response. On status 200 it reads the "user_profile" and "user" objects
 * and copies each present, non-null field into MiniAppManager.utils setters; several fields are
 * also written to shared preferences. It then reports true through onResult. A non-200 status, a
 * network failure, or an exception while reading reports false. Fields are handled one after
 * another in a fixed order, so an exception partway through leaves the earlier fields already
 * stored.
 */
package app.util

import android.content.Context
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onResult receives true at the end of a processed 200 response. It receives false from onFailure,
 * from a non-200 status, or from the catch block.
 */
class ProfileFetchCallback(
    private val context: Context,
    private val onResult: (Boolean) -> Unit,
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        app.util.MiniAppManager.utils.logMessage(0, app.util.UtilApi.Instance.getTag(), "failure getProfile(): " + t.message)
        onResult.invoke(false)
    }
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // A 200 response with a null body makes every lookup below null. In that case nothing
            // is stored, but onResult still gets true.
            if (response.code() == 200) {
                // asJsonObject throws if "user_profile" or "user" is present but is not an object,
                // including a JSON null. The throw lands in the catch block, which reports false.
                val userPID = response.body()?.get("user_profile")?.asJsonObject
                val userPStatus = response.body()?.get("user")?.asJsonObject
                // Each value here is a raw JsonElement, or null when its key or its parent object
                // is missing. JSON null is caught separately by the isJsonNull checks below. The
                // local names do not match the keys, so the key strings show what is read.
                val userPCurrencyValue = userPID?.get("partner_id")
                val userPProfilePicUrl = userPID?.get("gamer_name")
                val userPSelfie = userPID?.get("dob")
                val userPSelfieUrl = userPID?.get("gamernm_lupdate_date")
                val userPFullName = userPStatus?.get("full_name")
                val userPAddressInfo = userPID?.get("gender")
                val userPCdnDict = userPID?.get("cdn_dict")?.asJsonObject
                val cdnToken = userPCdnDict?.get("cdn_token")
                val userPCarrierInfo = userPID?.get("carrier_info")
                val userPAddressInfo1 = userPID?.get("address_info")
                val userPEmailVerified = userPID?.get("email_verified")
                val userPJwtToken = userPStatus?.get("jwt_token")
                // The "partner_id" string is passed to setCurrentGameUrl and is kept in memory
                // only.
                if (userPCurrencyValue != null && !userPCurrencyValue.isJsonNull) {
                    app.util.MiniAppManager.utils.setCurrentGameUrl(userPCurrencyValue.asString)
                }
                // The "gamer_name" string goes to setLastGameId, while the JsonElement itself is
                // what gets passed to putDataToSP under getGamerNameKey.
                if (userPProfilePicUrl != null && !userPProfilePicUrl.isJsonNull) {
                    app.util.MiniAppManager.utils.setLastGameId(userPProfilePicUrl.asString)
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getGamerNameKey(),
                        userPProfilePicUrl,
                        app.util.PrefType.STRING
                    )
                }
                if (userPSelfie != null && !userPSelfie.isJsonNull) {
                    // userPID cannot be null here because userPSelfie was read from it. Re-reading
                    // "dob" returns the same element that was already checked.
                    app.util.MiniAppManager.utils.setSelectedGameId(userPID!!.get("dob").asString)
                }
                // "full_name" comes from the "user" object, not from "user_profile".
                if (userPFullName != null && !userPFullName.isJsonNull) {
                    app.util.MiniAppManager.utils.setPendingGameUrl(userPFullName.asString)
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getFullNameKey(),
                        userPFullName,
                        app.util.PrefType.STRING
                    )
                }
                // "gender" only updates setCachedRegion and writes nothing to preferences.
                if (userPAddressInfo != null && !userPAddressInfo.isJsonNull) {
                    app.util.MiniAppManager.utils.setCachedRegion(userPAddressInfo.asString)
                }
                // "cdn_token" sits inside "cdn_dict". If cdn_dict is missing, cdnToken stays null
                // and this block is skipped.
                if (cdnToken != null && !cdnToken.isJsonNull) {
                    app.util.MiniAppManager.utils.setCurrentGameName(cdnToken.asString)
                    // The value saved is read back through getCurrentGameName, so
                    // setCurrentGameName must run first.
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getCdnTokenKey(),
                        app.util.MiniAppManager.utils.getCurrentGameName(),
                        app.util.PrefType.STRING
                    )
                }
                if (userPCarrierInfo != null && !userPCarrierInfo.isJsonNull) {
                    // A value of 1 gives true, and any other integer, such as 0 or 2, gives false.
                    // A non-numeric value makes asInt throw, which is handled by the catch block.
                    app.util.MiniAppManager.utils.setTermsAccepted(if (userPCarrierInfo.asInt == 1) true else false)
                    // This persists the value read back from isTermsAccepted, so it depends on the
                    // setter on the line above.
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getCarrierInfoKey(),
                        app.util.MiniAppManager.utils.isTermsAccepted(),
                        app.util.PrefType.BOOLEAN
                    )
                }
                if (userPAddressInfo1 != null && !userPAddressInfo1.isJsonNull) {
                    // "address_info" follows the same rule, 1 gives true and anything else gives
                    // false, feeding setLoggingEnabled. The stored value is then read back through
                    // isLoggingEnabled.
                    app.util.MiniAppManager.utils.setLoggingEnabled(if (userPAddressInfo1.asInt == 1) true else false)
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getAddressInfoKey(),
                        app.util.MiniAppManager.utils.isLoggingEnabled(),
                        app.util.PrefType.BOOLEAN
                    )
                }
                if (userPEmailVerified != null && !userPEmailVerified.isJsonNull) {
                    // The stored preference is read back from hasSeenTutorial, so this setter has
                    // to come first.
                    app.util.MiniAppManager.utils.setHasSeenTutorial(userPEmailVerified.asBoolean)
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getEmailVerifiedKey(),
                        app.util.MiniAppManager.utils.hasSeenTutorial(),
                        app.util.PrefType.BOOLEAN
                    )
                }
                if (userPJwtToken != null && !userPJwtToken.isJsonNull) {
                    // "jwt_token" is read from the "user" object. As with gamer_name, the
                    // JsonElement itself is handed to putDataToSP.
                    app.util.MiniAppManager.utils.setCachedGameUrl(userPJwtToken.asString)
                    app.util.MiniAppManager.utils.putDataToSP(
                        context,
                        app.util.MiniAppManager.utils.getLocalJwtTokenKey(),
                        userPJwtToken,
                        app.util.PrefType.STRING
                    )
                }
                // This is logged before the null check, so a missing key logs the text "null".
                app.util.MiniAppManager.utils.logMessage(1, app.util.UtilApi.Instance.getTag(), "gamer name last changed on: " + userPSelfieUrl)
                if (userPSelfieUrl != null && !userPSelfieUrl.isJsonNull) {
                    // As with "dob", userPID is non-null here because userPSelfieUrl came from it.
                    app.util.MiniAppManager.utils.setCurrentGameIcon(userPID!!.get("gamernm_lupdate_date").asString)
                }
                onResult.invoke(true)
            } else {
                // The false result is delivered before the log call.
                onResult.invoke(false)
                app.util.MiniAppManager.utils.logMessage(0, app.util.UtilApi.Instance.getTag(), "!200 getProfile()")
            }
        } catch (ex: Exception) {
            // Any exception from parsing or from the storage calls ends here, and the response is
            // reported as false.
            app.util.MiniAppManager.utils.logMessage(0, app.util.UtilApi.Instance.getTag(), "exception getProfile(): " + ex.message)
            onResult.invoke(false)
            ex.message
        }
    }
}
