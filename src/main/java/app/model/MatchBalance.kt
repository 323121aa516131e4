package app.model

/** A match's opening and closing balance, its profit and the list it belongs to, as four strings. */
data class MatchBalance(
    val matchOpeningBalance: String?,
    val matchClosingBalance: String?,
    val profit: String?,
    val list_of: String?
)
