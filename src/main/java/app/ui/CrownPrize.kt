package app.ui

/**
 * A crown prize (currency type, metadata and value), as tournament details name CrownPrizePoolItem.
 */
typealias CrownPrize = CrownPrizePoolItem
