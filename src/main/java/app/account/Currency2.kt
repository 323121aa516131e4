package app.account

/** A currency amount (currency_type, currency_value), as in a balance list. */
typealias Currency2 = TotalBalanceItem
