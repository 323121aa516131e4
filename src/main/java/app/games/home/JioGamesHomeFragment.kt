package app.games.home

/**
 * The games home fragment under the name its callers import: the host copy in pe, which loads the
 * header tabs (fetchHomeHeaders) and puts each tab's Template, arena (-101), live (-102) or esports
 * (-103) fragment under them.
 */
typealias JioGamesHomeFragment = pe.JioGamesHomeFragment
