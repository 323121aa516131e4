/*
 * Supplies ViewPager2 fragments for a game's tabs, chosen by title. The leaderboard tab gets its
 * list, and the two category tabs get requests built from query parameters in the matching
 * JgsNodeItem URL; any other title gets an empty Fragment. updateTabs replaces all tab data
 * together and bumps a generation counter folded into item ids, so fragments from an earlier
 * update are dropped and recreated rather than reused with stale data.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.MiniAppManager

class TabPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var gamePlatform: String = ""
    var gameId: String = ""
    var tabTitles: MutableList<String> = arrayListOf()
    var jgsObject: HashMap<String, JgsNodeItem> = hashMapOf()
    /**
     * Keyed by tab title. Each list is cast to the element type its tab expects, so callers must
     * store matching types under each title.
     */
    var tabData: HashMap<String, ArrayList<Any>> = hashMapOf()

    override fun createFragment(position: Int): Fragment {
        // Titles must match the strings below exactly; a non-String entry in tabTitles throws
        // ClassCastException here.
        val title = tabTitles[position]

        return when (title) {

            "Leaderboard" -> {
                @Suppress("UNCHECKED_CAST") val leaderBoard = tabData["Leaderboard"] as ArrayList<LeadersItem?>?
                // LeaderboardFragment takes its context when it is attached.
                LeaderboardFragment().apply {
                    this.leaderBoardItems = leaderBoard
                }
            }

            "Similar Games" -> {
                val categoryData = buildGameRequest(gamePlatform, jgsObject["Similar Games"])
                @Suppress("UNCHECKED_CAST") val categoryList = tabData["Similar Games"] as ArrayList<CategoryItem>?

                CategoryListFragment().apply {
                    setData(categoryData, "fragmentContainerView -- Similar Games", categoryList)
                }
            }

            "You May Like" -> {
                val categoryData = buildGameRequest(gamePlatform, jgsObject["You May Like"])
                @Suppress("UNCHECKED_CAST") val categoryList = tabData["You May Like"] as ArrayList<CategoryItem>?

                CategoryListFragment().apply {
                    setData(categoryData, "fragmentContainerView -- You May Like", categoryList)
                }
            }

            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return tabTitles.size
    }

    /**
     * Incremented on each updateTabs, so ids from earlier data sets stop matching.
     */
    private var generation = 0L

    override fun getItemId(position: Int): Long {
        // The high 32 bits carry the generation and the low 32 bits the position. Example:
        // generation 2 and position 1 give 0x200000001.
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // An id is kept only if it has the current generation and its position is still in range.
        // FragmentStateAdapter then discards fragments from earlier updates.
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < tabTitles.size
    }

    fun buildGameRequest(gamePlatform: String, category: JgsNodeItem?): CategoryData {
        val url = category?.url
        val dp = category?.dp
        var cid = ""
        var recom = ""
        // These defaults (empty ids and limit 15) apply when the node is missing or its dp is
        // neither cat_games nor game_recom.
        var limit = "15"

        if (dp == "cat_games" || dp == "game_recom")  {
            cid = MiniAppManager.utils.getQueryParameter(url, "c_id") ?: ""
            recom = MiniAppManager.utils.getQueryParameter(url, "recom") ?: ""
            // limit falls back to 15 only when the parameter is absent. A non-numeric value makes
            // toInt below throw NumberFormatException.
            limit = MiniAppManager.utils.getQueryParameter(url, "limit") ?: "15"
        }

        return CategoryData(
            categoryId = cid,
            gameId = gameId,
            gameType = gamePlatform,
            viewType = "0",
            context = context,
            isRecommended = recom,
            limit = limit.toInt()
        )
    }

    fun updateTabs(
        gameID: String,
        tabTitle: ArrayList<Any>,
        gamePlatform: String,
        jgsObject: HashMap<String, JgsNodeItem>,
        tabData: HashMap<String, ArrayList<Any>>
    ) {
        this.gamePlatform = gamePlatform
        this.gameId = gameID
        // This cast does not check the elements; a wrong entry fails later, when createFragment
        // reads the title.
        this.tabTitles = tabTitle as MutableList<String>
        this.jgsObject = jgsObject
        this.tabData = tabData

        // Bumping the generation before notifyDataSetChanged makes containsItem reject every old
        // id.
        generation++
        notifyDataSetChanged()
    }

}
