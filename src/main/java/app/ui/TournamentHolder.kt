/*
 * Fills a finished-tournament card from one Tournament: thumbnail, participants, owner controls,
 * prize pool, the viewer's own rank, score and prize, and two click actions. Because holders are
 * recycled, the texts, visibilities and listeners that depend on the item are set again on every
 * bind. Both buttons log an analytics click through AppTracker before navigating through
 * Navigator.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ads.ColorRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import app.util.MiniAppManager
import app.util.Navigator

class TournamentHolder(
    val binding: FinishedTournamentItemBinding, val context: Context
) : BindingViewHolder2(binding) {
    val analytics: AppTracker

    init {
        // AppTracker.getInstance is called once per holder and its result cast to AppTracker.
        analytics = AppTracker.getInstance(context) as AppTracker
    }

    fun bind(tournamentResponseList: List<Tournament?>, pos: Int) {
        // The entry at pos must be non-null; a null entry throws NullPointerException.
        val tournament = tournamentResponseList[pos]!!

        Glide.with(context)
            .load(tournament.landscapeThumbnail)
            .placeholder(ColorRes.placeholderColor)
            .into(binding.tournamentImage)

        // Missing counts print as 0, so 12 enrolled with no template gives "12/0".
        binding.participantsText.setText((tournament.currentEnrollment ?: 0).toString() + "/" + (if (tournament.prizeDistributionTemplates?.maxParticipants != null) tournament.prizeDistributionTemplates.maxParticipants else 0))
        binding.titleText.setText(tournament.title)

        //owner
        if (tournament.hostType == "User") {
            binding.ownerControls.setVisibility(View.VISIBLE)

            // This no-op listener is replaced by the share listener set further down on every
            // bind.
            binding.shareButton.setOnClickListener { v: View? -> onEmptyClick(v!!) }
        } else {
            binding.ownerControls.setVisibility(View.GONE)
        }

        // prizes
        binding.crownPrizeLayout.setVisibility(View.GONE)
        // Both prize layouts start hidden, with no crown text and no info listener, so a reused
        // card shows nothing from its previous tournament until an entry below matches.
        binding.couponPrizeLayout.setVisibility(View.GONE)
        binding.crownCountText.setText("")
        binding.imageViewDisplayInfo.setOnClickListener(null)
        if (tournament.crownPrizePool != null) {
            // The first CouponCDS entry wins and ends the loop; Crowns entries before it show the
            // crown layout, each overwriting the count, so [Crowns 50, Crowns 80] shows 80 and
            // [Crowns 50, CouponCDS] ends with the coupon layout visible.
            for (p in tournament.crownPrizePool) {
                if (p?.currencyType == "CouponCDS") {
                    binding.crownPrizeLayout.setVisibility(View.GONE)
                    binding.couponPrizeLayout.setVisibility(View.VISIBLE)

                    // The listener captures this entry p and builds the tooltip from its
                    // description and sponsorer; failures are logged, not rethrown.
                    binding.imageViewDisplayInfo.setOnClickListener { v: View? ->
                        try {
                            MiniAppManager().setTooltipMessage(
                                context,
                                anchorView = binding.imageViewDisplayInfo,
                                message = p?.currencyMetadata?.description + " @" + p?.currencyMetadata?.sponsorer
                            )
                        } catch (e: java.lang.Exception) {
                            MiniAppManager.Companion.logMessage(
                                0,
                                javaClass.getSimpleName(),
                                "exception bind: ${e.message}"
                            )
                        }
                    }
                    break
                } else if (p?.currencyType == "Crowns") {
                    binding.crownPrizeLayout.setVisibility(View.VISIBLE)
                    binding.couponPrizeLayout.setVisibility(View.GONE)

                    // The crown count comes from the entry that matched.
                    binding.crownCountText.setText((p?.value ?: 0).toString())
                }
            }
        }

        // rank
        val rank = "#" + (if (tournament.selfResult?.rank != null) tournament.selfResult.rank else 0)
        // Rank and score default to 0, so a missing self result shows "#0" and "0", while rank 3
        // shows "#3".
        val score =
            (if (tournament.selfResult?.score != null) tournament.selfResult.score else 0).toString()
        var prize =
            (tournament.selfResult?.prize?.firstOrNull()?.value ?: 0).toString()
        // Only the first prize entry's value is shown, and a value of 0 or no entry at all shows
        // "-".
        prize = if (prize == "0") "-" else prize

        binding.rankText.setText(rank)
        binding.scoreText.setText(score)
        binding.prizeText.setText(prize)

        // Coupon and crown handling mirrors the pool loop above, using the second pair of layouts
        // and the info button.
        if (tournament.selfResult?.prize != null) {
            for (p in tournament.selfResult.prize) {
                if (p?.currencyType == "CouponCDS") {
                    binding.crownPrizeLayout2.visibility = View.GONE
                    binding.couponPrizeLayout2.visibility = View.VISIBLE

                    binding.crownInfoButton.setOnClickListener { v: View? ->
                        try {
                            // The tooltip anchors to crownInfoButton, where the tap lands.
                            MiniAppManager().setTooltipMessage(
                                context,
                                anchorView = binding.crownInfoButton,
                                message = p?.currencyMetadata?.description + " @" + p?.currencyMetadata?.sponsorer
                            )
                        } catch (e: java.lang.Exception) {
                            MiniAppManager.Companion.logMessage(
                                0,
                                javaClass.getSimpleName(),
                                "exception imageViewInfo: ${e.message}"
                            )
                        }
                    }

                    break
                } else if (p?.currencyType == "Crowns") {
                    binding.crownPrizeLayout2.visibility = View.VISIBLE
                    binding.couponPrizeLayout2.visibility = View.GONE

                    // prizeText is set again with the same first-entry value, not this entry's
                    // value.
                    binding.prizeText.setText(prize)
                }
            }
        } else {
            // With no prize list, prize is always "-", shown beside the crown layout.
            binding.noPrizeLayout.visibility = View.GONE
            binding.crownPrizeLayout2.visibility = View.VISIBLE
            binding.couponPrizeLayout2.visibility = View.GONE

            binding.prizeText.setText(prize)
        }

        // Set on every bind, replacing the earlier no-op; it logs the click with the 1-based
        // position, e.g. pos 0 gives the action label followed by "1", and opens tournament
        // details only for user-hosted tournaments.
        binding.shareButton.setOnClickListener { v: View? ->
            analytics.markClickEvent(
                context.getString(StringIds.analyticsCategory),
                context.getString(StringIds.analyticsAction),
                "${context.getString(StringIds.analyticsAction)}${pos + 1}",
                "",
                "${tournament.gameId}",
                "",
                "${tournament.tournamentId}",
                ""
            )

            if (tournament.hostType == "User") {
                Navigator.Instance.toTournamentDetails2(
                    context,
                    tournament.tournamentId,
                    tournament.gameId,
                    tournament.gameName,
                    false
                )
            }
        }

        binding.rankButton.setOnClickListener { v: View? ->
            analytics.markClickEvent(
                context.getString(StringIds.analyticsCategory),
                context.getString(StringIds.analyticsLabel),
                "",
                "",
                "${tournament.gameId}",
                "",
                "${tournament.tournamentId}",
                ""
            )

            // A null tournamentId navigates with "0".
            Navigator.Instance.toArenaFullLeaderboard(
                context,
                (if (tournament.tournamentId != null) tournament.tournamentId else 0).toString(),
            )
        }
    }

    companion object {
        /**
         * Does nothing; used as the owner share listener until it is replaced.
         */
        fun onEmptyClick(view: View) {
        }
    }
}
