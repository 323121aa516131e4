package app.ui

/** The parcel creator of GroupPrizePool, under the name its class names. */
typealias GroupPrizePoolCreator = SingleItemCreator
