/*
 * Fills the top-players list of a TournamentDetailFragment from a prize breakup response, showing
 * up to five rows of rank and first reward value. A null response, or a status code other than the
 * string 200, leaves the screen untouched. isAltList selects the current-participants list with
 * two-digit ranks; otherwise the max-participants list is used with unpadded ranks. In both modes
 * rewardList receives the max-participants list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ads.IdRes
import app.ads.LayoutIds
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class TopPlayersHandler(
    private val fragment: TournamentDetailFragment,
    private val isAltList: Boolean
) : Lambda<Unit>(1), Function1<PrizeBreakupResponse?, Unit> {

    override fun invoke(response: PrizeBreakupResponse?) {
        if (response == null) return
        if (response.responseBuffer?.statuscode != "200") return

        val binding = fragment.binding
        val body: PrizeBreakupData? = response.responseBuffer?.body

        // Old rows are removed before the list checks. A 200 response without the chosen list
        // therefore leaves the container empty and the layout's visibility unchanged.
        binding.topPlayersContainer.removeAllViews()
        fragment.rewardList = body?.rankRewardListMaxParticipants

        if (isAltList) {
            val rewards = body?.rankRewardListCurrentParticipants ?: return
            binding.topPlayersLayout.setVisibility(View.VISIBLE)

            // Only the first five entries are shown, so a list of eight yields five rows.
            rewards.asSequence().take(5).forEach { entry ->
                val item = LayoutInflater.from(fragment.context)
                    .inflate(LayoutIds.f_mt_top_leader_sheet2_item, null).apply {
                        findViewById<TextView>(IdRes.f_rank)
                            .text = String.format(Locale.ENGLISH, "#%02d", entry?.rank)
                        findViewById<TextView>(IdRes.f_rank_points)
                            .text = entry?.reward?.get(0)?.currencyValue.toString()
                    }
                binding.topPlayersContainer.addView(item)
            }
        } else {
            body?.rankRewardListMaxParticipants ?: return
            binding.topPlayersLayout.setVisibility(View.VISIBLE)

            body.rankRewardListMaxParticipants!!.asSequence().take(5).forEach { prize ->
                val item = LayoutInflater.from(fragment.activity)
                    .inflate(LayoutIds.f_mt_top_leader_sheet2_item, null).apply {
                        findViewById<TextView>(IdRes.f_rank).text =
                            String.format(Locale.ENGLISH, "#%01d", prize?.rank)
                        findViewById<TextView>(IdRes.f_rank_points).text =
                            prize?.reward?.get(0)?.currencyValue.toString()
                    }
                binding.topPlayersContainer.addView(item)
            }
        }
    }
}
