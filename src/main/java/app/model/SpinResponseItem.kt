package app.model

/** The videos of a listing page: the claims (videos) the listing names. */
typealias SpinResponseItem = ClaimsResponse
