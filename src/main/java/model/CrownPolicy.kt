package model

/** One policy card of a crowns wallet tab (app.account.CrownResponseItem). */
typealias CrownPolicy = app.account.CrownResponseItem
