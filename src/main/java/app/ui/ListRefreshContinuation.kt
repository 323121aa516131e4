/*
 * Casts the held list to ShowcaseContentItem entries, passes it to buildArenaSections and returns
 * the result.
 */
package app.ui

class ListRefreshContinuation(
    private val viewModel: ArenaHomeFragment,
    private val list: MutableList<Any>
) {
    fun invokeSuspend(): Any? {

        return viewModel.buildArenaSections(homeSections = list as List<ShowcaseContentItem?>)

    }

}
