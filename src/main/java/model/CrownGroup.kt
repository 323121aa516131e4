package model

/** One group of policies: a crowns wallet tab (app.account.GroupListItem). */
typealias CrownGroup = app.account.GroupListItem
