/*
 * Turns the tournament-details response into the UGTDetails screen. A 200 response with a body
 * fills the screen fields, the join button, the pager and its tabs. A 401 clears the stored token
 * and retries login once. A null response or any other result shows a toast and closes the
 * activity. pageNumber serves as the retry counter and is reset to 1 after each success, so each
 * later load gets one retry.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.ads.DrawableIds
import app.ads.StringIds
import app.util.MiniAppUtils
import app.util.UtilApi
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import kotlin.jvm.internal.Lambda
import retrofit2.Response

class TournamentDetailsHandler(
    private val details: UGTDetails,
    private val tournamentId: String
) : Lambda<Unit>(1), Function1<Response<*>?, Unit> {

    override fun invoke(response: Response<*>?) = handleResponse(response)

    fun handleResponse(response: Response<*>?) {
        when {
            response == null -> showErrorAndFinish()
            response.code() == 200 && response.body() != null -> processSuccessResponse(response)
            response.code() == 401 -> handleUnauthorized()
            else -> showErrorAndFinish()
        }
    }

    private fun processSuccessResponse(response: Response<*>) {
        details.pageNumber = 1
        // The body must be a TournamentDetailsResponse, or the cast throws. When crownPrizePool is
        // non-empty, a reward-distribution fetch starts with the first pool item's currency, the
        // first joining fee (0 if absent) and maxParticipants (0 if absent), and its result goes
        // to RewardsFetchHandler.
        val body = response.body() as TournamentDetailsResponse

        // Handle crown prize pool and rewards
        body.crownPrizePool?.takeIf { it.isNotEmpty() }?.let { crownPrizePool ->
            UtilApi.Instance.fetchAutoRewardDistribution(
                details,
                (crownPrizePool[0] as CrownPrizePoolItem).currencyType,
                body.prizeDistributionTemplates.joiningFee?.firstOrNull()?.value ?: 0,
                body.prizeDistributionTemplates.maxParticipants ?: 0,
                body.prizeDistributionTemplates.maxParticipants ?: 0,
                body.totalWinners,
                false, true,
                RewardsFetchHandler(details)
            )
        }

        // Set tournament details
        with(details) {
            tournamentCode = body.id.toString()
            playUrl = body.playUrl
            tournamentLink = body.gameId.toString()
            shareText = body.gameName
            inviteCode = body.landscapeThumbnail
            playerCount = body.orientation
            participants = body.prizeDistributionTemplates.joiningFee
            
            binding.joinButton.setVisibility(View.VISIBLE)
            isLoaded = body.enrolled

            // Enrollment takes priority over the fee. An enrolled user sees the joined state, a
            // null fee list means a free join, and otherwise the first fee is shown.
            when {
                isLoaded -> setupJoinedState()
                participants == null -> setupNewUserState()
                else -> setupSystemRewardState()
            }

            // The pager takes the whole body and creatorImage, and the mediator below names its
            // tabs through configureTab.
            detailsHelper = UgtDetailPagerAdapter(supportFragmentManager, lifecycle, body, creatorImage)
            binding.viewPager.adapter = detailsHelper

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    private fun UGTDetails.setupJoinedState() {
        binding.joinButton.setBackgroundResource(DrawableIds.bg_joined)
        binding.joinText.text = getString(StringIds.joined)
        binding.joinFeeIcon.setVisibility(View.GONE)
    }

    private fun UGTDetails.setupNewUserState() {
        joiningFee = 0
        binding.joinButton.setBackgroundResource(DrawableIds.bg_join)
        binding.joinText.text = getString(StringIds.join_now)
        binding.joinFeeIcon.setVisibility(View.GONE)
    }

    private fun UGTDetails.setupSystemRewardState() {
        // An empty fee list gives 0. The label pads the fee to two digits, so 5 appears as 05.
        joiningFee = participants?.firstOrNull()?.value ?: 0
        binding.joinButton.setBackgroundResource(DrawableIds.bg_join)
        binding.joinText.text = String.format("Join with \ud83d\udc51 %02d", joiningFee)
        binding.joinFeeIcon.setVisibility(View.VISIBLE)
    }

    private fun handleUnauthorized() {
        // The stored arena token is cleared before any retry.
        MiniAppUtils.putDataToSP(details, MiniAppUtils.arenaTokenKey, "", MiniAppUtils.PrefType.STRING)
        // On the first 401 after a success, pageNumber goes from 1 to 2 and login runs again; a
        // second 401 shows the error layout instead.
        when (details.pageNumber) {
            1 -> { details.pageNumber++; details.ensureLoggedInAndLoad(tournamentId) }
            else -> details.binding.errorLayout.setVisibility(View.VISIBLE)
        }
    }

    private fun showErrorAndFinish() {
        Toast.makeText(details, "Couldn't get tournament details.", Toast.LENGTH_SHORT).show()
        details.finish()
    }

    companion object {
        @JvmStatic
        fun configureTab(tab: TabLayout.Tab, position: Int) {
            when (position) {
                0 -> tab.text = "Info"
                1 -> tab.text = "Leaderboard"
            }
        }
    }
}
