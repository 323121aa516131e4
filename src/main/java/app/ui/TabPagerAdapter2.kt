/*
 * Feeds a ViewPager2 two fixed pages through FragmentStateAdapter, building a new fragment each
 * time a position is requested.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter2(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val itemCount = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TournamentFragment()

            // Positions other than 0 and 1 fall back to the first page's fragment.
            1 -> TournamentFragment2()
            else -> TournamentFragment()
        }

    }

    override fun getItemCount(): Int = itemCount
}
