package model

/** One group of policies, shown as one of the crowns wallet's tabs (an entry of list_of_gop's groups). */
typealias Group = app.account.GroupListItem
