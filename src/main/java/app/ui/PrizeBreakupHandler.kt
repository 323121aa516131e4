/*
 * Fills the UGT screen's prize breakup section from a PrizeBreakUpResponse. On status "200" it
 * stores the participant count from the first max prize pool entry, shows it, clears the rank
 * reward container and adds one inflated row per rank reward, up to five. A null response, a null
 * buffer or any other status only logs the same message at level 0.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ads.IdRes
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class PrizeBreakupHandler(val ugtScreen: UGT) : Lambda<Unit>(1), Function1<PrizeBreakUpResponse?, Unit> {
    override fun invoke(it: PrizeBreakUpResponse?) {
        if(it!=null ) {

            val prizeBreakUp: PrizeBreakUpResponse? = it
            if (prizeBreakUp!!.responseBuffer != null) {
                if (prizeBreakUp.responseBuffer!!.statuscode == "200") {
                    val map = prizeBreakUp.responseBuffer!!.body
                    // Falls back to 0 when the body, the pool list or the first entry's value is
                    // null.
                    ugtScreen.participantCount = map?.maxPrizePool?.get(0)?.currencyValue ?: 0
                    ugtScreen.binding.participantCountText.text = ugtScreen.participantCount.toString()
                    // Rows are cleared on every 200 response, so a repeated call replaces rows
                    // rather than appending them, even when no new list arrives.
                    ugtScreen.binding.rankRewardContainer.removeAllViews()

                    val rankRewardList = map?.rankRewardListMaxParticipants
                    if (rankRewardList != null) {
                        ugtScreen.invitedPlayers = rankRewardList
                        ugtScreen.binding.rankRewardLayout.visibility = View.VISIBLE

                        // Only the first five entries are shown
                        for ((index, p) in rankRewardList.withIndex()) {
                            // This return ends the whole call, not just the loop. A seven-entry
                            // list adds rows for indexes 0 to 4 and stops at index 5.
                            if (index > 4) {
                                return
                            }

                            val view: View =
                                LayoutInflater.from(ugtScreen).inflate(
                                    LayoutIds.rankRowLayout,
                                    null
                                )
                            view.findViewById<TextView>(IdRes.rankText).text = "#${p?.rank}"
                            view.findViewById<TextView>(IdRes.rewardText)
                                .text = p?.reward?.get(0)?.currencyValue.toString()
                            ugtScreen.binding.rankRewardContainer.addView(view)
                        }
                    }

                } else {
                    MiniAppManager.utils.logMessage(0, ugtScreen.tag, "!200 prizeBreakUp")

                }
            } else {
                MiniAppManager.utils.logMessage(0, ugtScreen.tag, "!200 prizeBreakUp")
            }
        }else{
            MiniAppManager.utils.logMessage(0, ugtScreen.tag, "!200 prizeBreakUp")
        }
    }
}
