package app.account

/** One group of a groups-of-policies entry (list_of_gop[].groups): a crowns wallet tab. */
typealias GopGroupInfo = GroupListItem
