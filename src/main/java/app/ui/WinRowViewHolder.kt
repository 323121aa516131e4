/*
 * Binds one tournament card. It builds a JSON array of rank-range rewards, loads the thumbnail and
 * title, and drives a countdown whose state lives on MiniAppManager.utils. It shows the admin,
 * coupon or crowns layout according to host type and displays enrollment as current/max. Card and
 * button clicks each log a click event through AppTracker and then navigate. The button also gets
 * the reward array and a flag Ref shared with TimerUpdateAction, so its behaviour depends on the
 * flag's value at click time.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import app.util.MiniAppManager
import app.util.Navigator
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class WinRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val avatar: ImageView = itemView.findViewById(IdRes.oj)
    val badge: ImageView = itemView.findViewById(IdRes.nj)
    val nameText: TextView = itemView.findViewById(IdRes.gg)
    val rankText: TextView = itemView.findViewById(IdRes.Ph)
    val pointsText: TextView = itemView.findViewById(IdRes.Qh)
    val timeText: TextView = itemView.findViewById(IdRes.Sh)
    val card: CardView = itemView.findViewById(IdRes.q1)
    val actionButton: Button = itemView.findViewById(IdRes.n0)
    val couponIcon: ImageView = itemView.findViewById(IdRes.R6)
    val crownsLayout: LinearLayout = itemView.findViewById(IdRes.i9)
    val couponLayout: LinearLayout = itemView.findViewById(IdRes.g9)
    val adminLayout: ConstraintLayout = itemView.findViewById(IdRes.d2)
    val timerIcon: ImageView = itemView.findViewById(IdRes.timerIcon)

    fun bind(tournament: Tournament?, context: Context, position: Int) {
        val appTracker = AppTracker.getInstance(context)
        // mIsRed is a Ref so that the TimerUpdateAction created below and the button click read
        // the same flag. It starts as false.
        val mIsRed = Ref.BooleanRef()
        val rewardArray = JSONArray()

        try {
            val distribution = tournament?.prizeDistributionTemplates
            if (distribution != null) {
                val rewards = distribution.rewards
                if (rewards != null && rewards.isNotEmpty()) {
                    // Each reward becomes an object with rankStart, rankEnd, type and value, taken
                    // from the first static reward only. Coupon rewards take their value from the
                    // metadata description and add sponsorer. A null field is left out because put
                    // with null removes the key.
                    for (reward in rewards) {
                        val rewardJson = JSONObject()
                        rewardJson.put("rankStart", reward?.rankStart)
                        rewardJson.put("rankEnd", reward?.rankEnd)

                        val staticRewards = reward?.staticReward
                        if (staticRewards != null && staticRewards.isNotEmpty()) {
                            val currencyType = staticRewards[0]?.currencyType
                            rewardJson.put("type", currencyType)

                            if (currencyType == "CouponCDS") {
                                rewardJson.put(
                                    "value",
                                    staticRewards[0]?.currencyMetadata?.description
                                )
                                rewardJson.put(
                                    "sponsorer",
                                    staticRewards[0]?.currencyMetadata?.sponsorer
                                )
                            } else {
                                rewardJson.put("value", staticRewards[0]?.value)
                            }
                        }

                        rewardArray.put(rewardJson)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while building rewards is logged and bind carries on, so the array keeps
            // whatever entries were added before the failure.
            MiniAppManager.utils.logMessage(
                1,
                WinRowViewHolder::class.java.simpleName,
                "Exception bind: " + e.message
            )
        }

        Glide.with(context)
            .load(tournament?.landscapeThumbnail)
            .placeholder(ColorRes.n)
            .into(avatar)

        nameText.text = tournament?.title

        val manager = MiniAppManager.utils
        // lastSyncTime is seeded from the first bound tournament's timestamp and then reused by
        // later binds while it is nonzero. As a result, rows measure remaining time against the
        // same reference.
        if (manager.lastSyncTime == 0L) {
            manager.lastSyncTime = (tournament?.timestamp ?: 0).toLong()
        }

        // Times are seconds converted to milliseconds, and Date(...).time returns that same value.
        // For example, endTime 1000 and lastSyncTime 400 give 600000 ms remaining.
        val endTime = Date((tournament?.endTime ?: 0) * 1000L).time
        val syncTime = Date(manager.lastSyncTime * 1000L).time

        // The shared countdown starts only while none exists. startTicker, by contrast, is called
        // on every bind with this row's remaining time and its own update action.
        if (manager.countdownTimer == null) {
            manager.startCountdown(endTime - syncTime)
        }

        manager.startTicker(
            endTime - Date(manager.lastSyncTime * 1000L).time,
            TimerUpdateAction(mIsRed, this, context)
        )

        // User-hosted tournaments show only the admin layout. For Admin hosts the admin layout is
        // hidden and the prize pool chooses between coupon and crowns. Any other host type leaves
        // all three layouts as they were.
        if (tournament?.hostType == "User") {
            couponLayout.visibility = View.GONE
            crownsLayout.visibility = View.GONE
            adminLayout.visibility = View.VISIBLE
        } else if (tournament?.hostType == "Admin") {
            adminLayout.visibility = View.GONE

            val prizes = tournament?.crownPrizePool
            if (prizes != null) {
                // The first coupon prize wins and stops the loop. A crowns prize shows its own
                // value.
                for (item in prizes) {
                    if (item?.currencyType == "CouponCDS") {
                        crownsLayout.visibility = View.GONE
                        couponLayout.visibility = View.VISIBLE
                        couponIcon.setOnClickListener {
                            onCouponClick(context, this, item, it)
                        }
                        break
                    } else if (item?.currencyType == "Crowns") {
                        crownsLayout.visibility = View.VISIBLE
                        couponLayout.visibility = View.GONE

                        // A later crowns entry overwrites the points text, so the last crowns
                        // value seen before any coupon is the one displayed.
                        val value = item?.value ?: 0
                        pointsText.text = value.toString()
                    }
                }
            }
        }

        // Missing counts show as 0, so a null tournament displays "0/0".
        val current = tournament?.currentEnrollment ?: 0
        val max = tournament?.prizeDistributionTemplates?.maxParticipants ?: 0
        timeText.text = "$current/$max"

        card.setOnClickListener {
            onSponsorClick(appTracker, context, position, tournament, it)
        }

        actionButton.setOnClickListener {
            onRewardClick(appTracker, context, position, tournament, this, mIsRed, rewardArray, it)
        }
    }

    companion object {
        fun onCouponClick(
            context: Context,
            holder: WinRowViewHolder,
            prize: CrownPrizePoolItem?,
            view: View
        ) {
            val tooltip = MiniAppManager()
            tooltip.showTooltip(
                context,
                anchorView = holder.couponIcon,
                text = prize?.currencyMetadata?.description + " @" + prize?.currencyMetadata?.sponsorer
            )
        }

        fun onSponsorClick(
            appTracker: AppTracker,
            context: Context,
            position: Int,
            tournament: Tournament?,
            view: View
        ) {
            val event = context.getString(StringIds.a)
            val cardName = context.getString(StringIds.k)
            val number = NumberUtils.sumToString(cardName, "getString(...)", position, 1)

            // Ids are stringified even when null, so a missing tournament sends "null" for them.
            appTracker.markClickEvent(
                event,
                cardName,
                number,
                "",
                tournament?.gameId.toString(),
                "",
                tournament?.tournamentId.toString(),
                ""
            )

            val navigator = Navigator.Instance

            // The !! is reached only after the hostType check, which already proves tournament is
            // non-null. Every other case, including a null tournament, opens the arena story with
            // an empty name and id 0 as fallbacks.
            if (tournament?.hostType == "User") {
                navigator.toTournamentDetails2(
                    context,
                    tournament!!.tournamentId,
                    tournament.gameName,
                    tournament.creatorProfilePic,
                    false
                )
            } else {
                navigator.toArenaTournamentStory(
                    context,
                    tournament?.gameName ?: "",
                    tournament?.tournamentId ?: 0
                )
            }
        }

        fun onRewardClick(
            appTracker: AppTracker,
            context: Context,
            position: Int,
            tournament: Tournament?,
            holder: WinRowViewHolder,
            mIsRed: Ref.BooleanRef,
            rewardArray: JSONArray,
            view: View
        ) {
            val event = context.getString(StringIds.a)
            val cardName = context.getString(StringIds.j)
            val number = NumberUtils.sumToString(cardName, "getString(...)", position, 1)

            appTracker.markClickEvent(
                event,
                cardName,
                number,
                "",
                tournament?.gameId.toString(),
                "",
                tournament?.tournamentId.toString(),
                ""
            )

            // When the shared flag is set, a toast is shown first, but navigation to gameplay
            // still follows.
            if (mIsRed.element) {
                Toast.makeText(
                    context,
                    context.getString(StringIds.d0),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // The reward array collected in bind is passed as its JSON string. A null tournament
            // produces "null" ids, an empty play URL and orientation 0.
            Navigator.Instance.toGamePlayArena(
                context,
                tournament?.tournamentId.toString(),
                tournament?.gameId.toString(),
                tournament?.playUrl ?: "",
                tournament?.orientation ?: 0,
                title = tournament?.title ?: "",
                imageUrl = tournament?.landscapeThumbnail ?: "",
                rewardArray = rewardArray.toString()
            )
        }
    }
}
