/*
 * ViewPager2 adapter with two pages for a tournament detail. Page 0 is a TournamentDetailFragment
 * built from the response and the creator image, and page 1 is a WinnersFragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class UgtDetailPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val ugtDetailResponse: UgtDetailResponse, private val mCreatorImage: String,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pageCount: Int=2

    /**
     * Publicly readable so callers can reach the winners page. It is replaced with a new instance
     * each time page 1 is created.
     */
    var ugtFragment = WinnersFragment()
        private set

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {

        // Every call, for any position, fills ugtFragment with the response, the id as a string
        // and the enrolled flag. Creating page 0 therefore also prepares the current winners
        // fragment.
        if(position==1) ugtFragment = WinnersFragment()
        ugtFragment.ugtDetailResponse=ugtDetailResponse
        ugtFragment.tournamentId=ugtDetailResponse.id.toString()
        ugtFragment.hasCachedState=ugtDetailResponse.enrolled
        return if(position==0){
            TournamentDetailFragment(ugtDetailResponse,mCreatorImage)
        } else{
            if(position==1){
                ugtFragment
            }
            else {
                TournamentDetailFragment(ugtDetailResponse,mCreatorImage)
            }
        }
    }

}
