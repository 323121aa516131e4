package app.account

/** The groups-of-policies reply (list_of_gop). */
typealias GopLoyaltyResponse = GOPResponse
