package app.account

/** One card of a crowns wallet tab: a policy of the tab's group. */
typealias GetUserTransaction = CrownResponseItem
