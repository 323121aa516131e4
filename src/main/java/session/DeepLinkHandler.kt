package session

import org.json.JSONArray
import org.json.JSONObject

/**
 * What the host app hears from the economy SDK (SessionStore.observer): a deep link to open, the
 * user's currency balances, and the end of the SDK's session.
 */
interface DeepLinkHandler {
    fun onDeepLink(url: String, jsonObject: JSONObject)

    fun onCurrencyList(currencylist: JSONArray)

    fun onDone()

    /** A reward changed the balances: the new ones, as onCurrencyList gets them. */
    fun handleDeepLink(currencylist: JSONArray) = onCurrencyList(currencylist)

    /** The session ran out (the server answered 401); the SDK's session is over. */
    fun onSessionExpired() = onDone()

    /** A deep link needed a logged-in user and there was none. */
    fun onNotLoggedIn() = onDone()
}
