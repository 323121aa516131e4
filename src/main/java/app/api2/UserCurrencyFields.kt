package app.api2

import app.account.UserCurrency

// A balance's currency and amount (currency_type, currency_value) under the names ApiUtils reads.
val UserCurrency.currencyType: String?
    get() = currency_type
val UserCurrency.currencyValue: Int?
    get() = currency_value
