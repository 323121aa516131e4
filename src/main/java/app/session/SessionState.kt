/*
 * On construction, takes the ApiService from GamifyApiClient and reads the stored user-session and
 * app-name values, using "" when either is missing.
 */
package app.session

import android.content.Context
import app.api2.ApiService
import session.SessionStore

class SessionState constructor(context: Context) {
    val store: ApiService = GamifyApiClient(context).apiService
    val sessionId: Any = SessionStore.getValue(context, SessionStore.userSessionKey, "s") ?: ""
    val sessionKey: String = (SessionStore.getValue(context, SessionStore.appNameKey, "s") ?: "").toString()

}
