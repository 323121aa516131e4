package app.session

import android.content.Context
import app.api2.ApiService
import session.SessionStore

/**
 * Both values are read once, when the object is built.
 */
class SessionState constructor(context: Context) {
    val store: ApiService = GamifyApiClient(context).getApiService()
    /**
     * Falls back to an empty string when nothing is stored.
     */
    val sessionId: Any = SessionStore.getValue(context, SessionStore.getUserSessionKey(), "s") ?: ""
    val sessionKey: String = (SessionStore.getValue(context, SessionStore.getAppNameKey(), "s") ?: "").toString()

}
