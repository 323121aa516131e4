package app.ui

/** The parcel creator of Incentives, under the name its class names. */
typealias IncentivesCreator = HolderCreator
