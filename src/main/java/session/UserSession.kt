package session

/**
 * The user's session as the economy screens read it, over SessionStore: the country code the
 * session reply set, the balances by currency, and the primary currency.
 */
object UserSession {
    fun getRegionCode(): String = SessionStore.countryCode

    fun getWalletBalances(): Map<String, Int> = SessionStore.balanceMap

    fun getLocalCurrency(): String = SessionStore.primaryCurrency
}
