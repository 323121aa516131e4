package app.ui

/**
 * The Parcelable.Creator of CrownPrizePoolItem (a crown prize: currency type, metadata and value),
 * as CrownPrizePoolItem names CrownPrizeCreator.
 */
typealias CrownPrizePoolItemCreator = CrownPrizeCreator
