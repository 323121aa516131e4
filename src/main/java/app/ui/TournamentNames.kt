package app.ui

/*
 * An arena tournament's fields under the names the tournament sheet (ArenaTournamentSheet) reads
 * them by.
 */
val Tournament.isEnrolled: Boolean?
    get() = enrolled

val Tournament.crownPrizes: List<CrownPrizePoolItem?>?
    get() = crownPrizePool

val Tournament.prizeDistribution: PrizeDistributionTemplates?
    get() = prizeDistributionTemplates

val Tournament.id: Int?
    get() = tournamentId

val Tournament.playersCount: Int?
    get() = orientation

val Tournament.tournamentId: Int?
    get() = getTournamentId()
