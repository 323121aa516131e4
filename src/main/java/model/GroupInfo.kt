package model

/** The group a config names as the selected one: the same fields as a wallet tab's group. */
typealias GroupInfo = app.account.GroupListItem
