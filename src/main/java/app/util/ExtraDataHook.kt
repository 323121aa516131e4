package app.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The host app's side of the games SDK: GamesSdk is built with it and MiniAppManager keeps it as
 * the mini-app config. The host implements the game lifecycle, refreshToken and getExtraData; of
 * the other calls the SDK makes, onUnauthorized asks for a fresh token and the rest do nothing
 * unless the host overrides them.
 */
interface ExtraDataHook {
    fun onGamesStarted()
    fun onGamesReady()
    fun onGamesEvent(obj: JsonObject)
    fun onGamesPaused()
    fun onGamesResumed()
    fun onGamesStopped()
    fun refreshToken()
    suspend fun getExtraData(arrays: JsonArray)

    /**
     * The token was refused or is missing (none stored, empty, unknown source, a login already
     * running, or HTTP 401). The host is asked for a fresh token through refreshToken; GamesSdk
     * caps the sign-ins this starts at four until one succeeds.
     */
    fun onUnauthorized() {
        refreshToken()
    }

    /** Sign-in failed for another reason (another HTTP code, no connection, setup refused). */
    fun onLoginError() {}

    /** The user's currency balance, as the SDK read it (null when it could not be read). */
    fun updateBalance(balance: JsonArray?) {}

    /** A request other than sign-in was answered 401, 403 or 404. */
    fun onAuthFailure() {}

    fun onGameOpened() {}
    fun onGameClosed() {}
    fun onHostCreate() {}
    fun onHostDestroy() {}
    fun onRedeemClosed() {}
    fun requestAppReview() {}

    /** Adds the host's own fields to an analytics event before it is sent. */
    fun applyTo(event: JsonObject) {}
}
