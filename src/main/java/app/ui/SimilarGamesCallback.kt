/*
 * Handles the similar-games result for a GameDetails screen. It always marks the tabs ready and
 * always calls setupTabs at the end. When the result is non-empty, it first registers a "Similar
 * Games" title, fragment list and data entry.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.GameDetails
import kotlin.jvm.internal.Lambda

final class SimilarGamesCallback(
    final val details: GameDetails,
    final val similarGames: List<Any?>,
    final val title: String,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        val res: ArrayList<*>? = it as ArrayList<*>?
        details.tabsReady = true
        val isNotEmpty = !res.isNullOrEmpty()
        if (isNotEmpty) {
            val isNotEmpty2 = !details.tabTitles.isNullOrEmpty()
            // With existing titles, the tab is inserted first; otherwise it is appended. A null
            // tabTitles list receives nothing.
            if (isNotEmpty2) {
                details.tabTitles?.add(0, "Similar Games")
            } else {
                details.tabTitles?.add("Similar Games")
            }
            val fragments = details.tabFragments
            @Suppress("UNCHECKED_CAST")
            fragments?.put("Similar Games", res as ArrayList<Any>)
            val data = details.tabData
            // Needs similarGames to be non-empty with a non-null first element, because the !!
            // would otherwise throw.
            data?.put("Similar Games", similarGames[0]!!)
        }
        details.setupTabs(title, "RG")
        return Unit
    }
}
