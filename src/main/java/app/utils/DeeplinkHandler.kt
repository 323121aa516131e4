/*
 * Queues deeplink payloads and turns the newest one into a screen change. SdkFacade.launchDeeplink
 * wraps a payload under a data key and enqueues it, then calls resolvePending after login, which
 * unwraps the payload for handleDeeplink. handleDeeplink reads policyId, code, name and tab and
 * dispatches on code to a Navigator method, building a games web page URL for code 1006. Handlers
 * are obtained through FACTORY, a LazyValue built from a Context.
 */
package app.utils

import android.content.Context
import app.economy.ui.Navigator
import org.json.JSONObject
import java.util.Stack
import session.LazyValue
import session.SessionStore

class DeeplinkHandler(private val context: Context) {

    private val TAG: String = DeeplinkHandler::class.java.simpleName
    /**
     * A stack, so resolvePending handles the newest entry and drops all older ones.
     */
    private val pendingDeeplinks = Stack<JSONObject>()

    companion object {

        val FACTORY = DeeplinkHandlerFactory()
    }

    class DeeplinkHandlerFactory :
        LazyValue<DeeplinkHandler, Context>({ context -> DeeplinkHandler(context) })

    fun enqueue(data: JSONObject) {
        pendingDeeplinks.push(data)
    }

    fun resolvePending() {
        SessionStore.log(0, "TAG", "deeplink job resolve: ${!pendingDeeplinks.isEmpty()}")

        if (!pendingDeeplinks.isEmpty()) {
            val deepLink = pendingDeeplinks.pop()
            // Each entry must hold a data object, as launchDeeplink builds it; otherwise
            // getJSONObject throws JSONException.
            handleDeeplink(deepLink?.getJSONObject("data"))
            // Older queued links are discarded, so several deeplinks queued before login open only
            // the last one.
            pendingDeeplinks.clear()
        }
    }

    /**
     * Null data or missing keys fall back to empty strings, and tab falls back to "0"; an empty or
     * unknown code matches no branch and nothing happens.
     */
    fun handleDeeplink(data: JSONObject?) {

        val policyId = if (data?.has("policyId") == true) {
            data.getString("policyId")
        } else {
            ""
        }

        val code = if (data?.has("code") == true) {
            data.getString("code")
        } else {
            ""
        }

        val name = if (data?.has("name") == true) {
            data.getString("name")
        } else {
            ""
        }

        val tab = if (data?.has("tab") == true) {
            data.getString("tab")
        } else {
            "0"
        }

        when (code) {
            "1001" -> {
                // Cached SessionStore entries are cleared before the crowns screen opens with the
                // given name.
                SessionStore.cacheMap.clear()
                Navigator.navigateToCrowns(context, name)
            }

            "1002" -> Navigator.navigateToSpinWheel(
                context,
                policyId
            )

            "1003" ->
                Navigator.navigateToStreaks(
                    context,
                    policyId,
                    "",
                    false,
                    "Deeplink"
                )

            "1004" ->
                Navigator.navigateToTransactionHistory(context)

            "1005" ->
                Navigator.navigateToQuiz(
                    context,
                    policyId,
                    ""
                )

            "2001" ->
                Navigator.navigateToPolls(
                    context,
                    policyId
                )

            "1007" ->
                Navigator.navigateToNotifyEvents(context)

            "1006" -> {

                val isDarkTheme = if (AppUtils.isDarkMode) {
                    "dark"
                } else {
                    "light"
                }

                // SessionStore.language is used as the session id when it is non-empty; otherwise
                // the value stored under sessionIdKey is used.
                val userSessionID = SessionStore.language.ifEmpty {
                    SessionStore.getValue(
                        context,
                        SessionStore.sessionIdKey,
                        "s"
                    ).toString()
                }

                // Strips a leading key: "sessionid=abc" splits to ["sessionid", "abc"] and yields
                // "abc"; a value without that text passes through unchanged.
                val value =
                    if (userSessionID.contains("sessionid=")) {
                        val sessionIdArr = userSessionID.split("=")
                        sessionIdArr[1]
                    } else {
                        userSessionID
                    }


                AppUtils.updateContext(context)

                // The query carries the session, dark or light mode and tab, e.g.
                // sessionid=abc&mode=dark&setTab=0 when no tab was sent.
                val url =
                    settings.ServerSetting.url("https://cdn.example/games-prizes-page/index.html?sessionid=$value&mode=$isDarkTheme&setTab=$tab")

                Navigator.navigateToWebView(
                    context,
                    url,
                    "",
                    "",
                    false,
                    false,
                )

            }
        }
    }

}
