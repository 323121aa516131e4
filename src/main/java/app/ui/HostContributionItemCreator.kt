package app.ui

/** The parcel creator of HostContributionItem, under the name its class names. */
typealias HostContributionItemCreator = ParcelableItemCreator
