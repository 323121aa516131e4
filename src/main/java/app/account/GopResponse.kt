package app.account

/** The wallet settings: the groups of policies (list_of_gop). */
typealias GopResponse = GOPResponse
