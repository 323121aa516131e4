package app.ui

/** The parcel creator of LeaderboardResponse, under the name its class names. */
typealias LeaderboardResponseCreator = ParcelCreator2
