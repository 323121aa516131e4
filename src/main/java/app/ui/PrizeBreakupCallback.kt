/*
 * Handles a prize-breakup response for a bet-amount sheet. It writes the first prize-pool value
 * and both reward lists into the fragment, then rebuilds the breakup container with one inflated
 * row per non-null rank option. The fragment's isReady result chooses between the
 * current-participant list and the max-participant list. A null response, or any status code other
 * than the string "200", is only logged.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import navigation.Utils

internal class PrizeBreakupCallback(private val fragment: BetAmountSheet, private val context: Context) : (Any?) -> Unit {



    override fun invoke(response: Any?) {

        // The cast accepts null, but any other type that is not a PrizeBreakupResponse throws
        // ClassCastException here.
        showPrizeBreakup(response as PrizeBreakupResponse?)
    }



    private fun showPrizeBreakup(prizeBreakupResponse: PrizeBreakupResponse?) {
        if (prizeBreakupResponse != null && prizeBreakupResponse.responseBuffer?.statuscode == "200") {
            val body = prizeBreakupResponse.responseBuffer?.body


            // Only the first pool entry is used, and a missing pool or value shows 0. An empty
            // list also shows 0.
            fragment.selectedValue = body?.currentPrizePool?.firstOrNull()?.currencyValue ?: 0
            fragment.binding.prizePoolText.text = fragment.selectedValue.toString()
            fragment.betOptions = body?.rankRewardListCurrentParticipants
            fragment.rewardOptions = body?.rankRewardListMaxParticipants

            if (fragment.isReady()) {
                // The container is cleared first, so a repeated response replaces the rows instead
                // of appending to them.
                fragment.binding.prizeBreakupContainer.removeAllViews()
                fragment.betOptions = body?.rankRewardListCurrentParticipants
                fragment.betOptions?.let {
                    for (i in it) {
                        i?.let { option ->
                            val view = LayoutInflater.from(context).inflate(app.ads.LayoutIds.prizeBreakupItem, null)
                            view.findViewById<TextView>(app.ads.IdRes.rankText).text = "#${option.rank}"
                            // Each row shows the rank as "#" plus the number and the first
                            // reward's value. A null reward or value prints as the text "null",
                            // because toString is called on a nullable value.
                            view.findViewById<TextView>(app.ads.IdRes.rewardText).text = option.reward?.get(0)?.currencyValue.toString()
                            fragment.binding.prizeBreakupContainer.addView(view)
                        }
                    }
                }
            } else {
                fragment.binding.prizeBreakupContainer.removeAllViews()
                fragment.rewardOptions?.let {
                    for (i in it) {
                        i?.let { option ->
                            val view = LayoutInflater.from(context).inflate(app.ads.LayoutIds.prizeBreakupItem, null)
                            view.findViewById<TextView>(app.ads.IdRes.rankText).text = "#${option.rank}"
                            view.findViewById<TextView>(app.ads.IdRes.rewardText).text = option.reward?.get(0)?.currencyValue.toString()
                            fragment.binding.prizeBreakupContainer.addView(view)
                        }
                    }
                }
            }
        } else {
            Utils.logMessage(1, fragment.javaClass.simpleName, "PrizeBreakup !200 or null response")
        }
    }


}
