package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.activity.arena.ViewAllT
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.LinkedHashMap

/**
 * A tournament card of the arena view-all list (ViewAllAdapter): thumbnail, title, players and
 * prize from the card binding, and the countdown text and join button from the timer binding.
 */
class TournamentViewHolder2(private val itemBinding: TournamentItemBinding, private val context: Context) :
    RecyclerView.ViewHolder(itemBinding.root) {

    // The countdown text and the join controls; CountdownUpdater2 updates them on every tick.
    val binding: TournamentTimerBinding = TournamentTimerBinding.bind(itemBinding.root)

    // For each tournament id, whether its countdown is in its last five minutes (or over).
    val timers = LinkedHashMap<String, Boolean>()

    val tracker: AppTracker = AppTracker.getInstance(context)

    fun bindItem(item: TournamentsItem, context: ViewAllT, position: Int, itemLayout: Int) {
        // The rewards go as a JSON string to the game arena and the join request: each entry has
        // its rank range, and type and value from the first static reward.
        val rewards = JSONArray()
        try {
            for (reward in item.prizeDistributionTemplates?.rewards ?: emptyList()) {
                val entry = JSONObject()
                entry.put("rankStart", reward?.rankStart)
                entry.put("rankEnd", reward?.rankEnd)
                val staticReward = reward?.staticReward?.firstOrNull()
                if (staticReward != null) {
                    entry.put("type", staticReward.currencyType)
                    if (staticReward.currencyType == "CouponCDS") {
                        entry.put("value", staticReward.currencyMetadata?.description)
                        entry.put("sponsorer", staticReward.currencyMetadata?.sponsorer)
                    } else {
                        entry.put("value", staticReward.value)
                    }
                }
                rewards.put(entry)
            }
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(1, "TournamentViewHolder2", "exception bindItem: ${ex.message}")
        }

        // Only a Crowns entry counts as the joining fee; none leaves it at 0.
        val joiningFee = item.prizeDistributionTemplates?.joiningFee
            ?.firstOrNull { it.currencyType == "Crowns" }?.value ?: 0

        Glide.with(context).load(item.landscapeThumbnail).placeholder(ColorRes.imagePlaceholder)
            .into(itemBinding.tournamentImage)
        itemBinding.tournamentTitle.text = item.title
        // The badge appears only for a tournament a user hosts.
        itemBinding.tournamentIcon.visibility = if (item.hostType == "User") View.VISIBLE else View.GONE
        itemBinding.tournamentSubtitle.text =
            MiniAppManager.utils.formatCompactNumber(item.currentEnrollment ?: 0)
        itemBinding.prizeText.text = (item.crownPrizePool?.firstOrNull()?.value ?: 0).toString()

        if (item.enrolled == true) {
            binding.actionButton.setBackgroundColor(ContextCompat.getColor(context, ColorRes.joinedButton))
            binding.actionButton.text = context.getString(StringIds.playNow)
        } else {
            binding.actionButton.setBackgroundColor(ContextCompat.getColor(context, ColorRes.joinButton))
            binding.actionButton.text =
                if (joiningFee == 0) context.getString(StringIds.joinNow) else "Join with \uD83D\uDC51 $joiningFee"
        }

        // The sync time is seeded from the first bound item; times are in seconds.
        if (MiniAppManager.utils.lastSyncTime == 0L) {
            MiniAppManager.utils.lastSyncTime = (item.timestamp ?: 0).toLong()
        }
        val endTimeMillis = Date((item.endTime ?: 0) * 1000L).time
        val currentTimeMillis = Date(MiniAppManager.utils.lastSyncTime * 1000L).time
        if (MiniAppManager.utils.countdownTimer == null) {
            MiniAppManager.utils.startCountdown(endTimeMillis - currentTimeMillis)
        }
        MiniAppManager.utils.startTicker(endTimeMillis - currentTimeMillis, CountdownUpdater2(this, context, timers, item))

        binding.actionButton.setOnClickListener {
            // A closing tournament shows the toast; the play or join below still runs.
            if (timers[item.tournamentId.toString()] == true) {
                Toast.makeText(context, context.getString(StringIds.tournamentClosed), Toast.LENGTH_SHORT).show()
            }
            if (item.enrolled == true) {
                tracker.markClickEvent(
                    context.getString(StringIds.eventCategory), context.getString(StringIds.eventPlay),
                    "", "", "" + item.gameId, "", "" + item.tournamentId, ""
                )
                Navigator.helper.toGamePlayArena(
                    context, "${item.tournamentId}", "${item.gameId}", item.playUrl ?: "",
                    item.orientation ?: 0, title = item.gameName ?: "",
                    imageUrl = item.landscapeThumbnail ?: "", rewardArray = "$rewards"
                )
            } else {
                // With no stored arena token one is fetched with the saved cookie first, and
                // JoinTournamentCallback sends the join request.
                val token = MiniAppManager.utils.getDataFromSP(
                    context, MiniAppManager.utils.arenaTokenKey, MiniAppManager.PrefType.STRING
                ) ?: ""
                if (token.toString().isEmpty()) {
                    val cookie = MiniAppManager.utils.getDataFromSP(
                        context, MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING
                    ) ?: ""
                    UtilApi.Instance.validate(
                        context, cookie.toString(),
                        JoinTournamentCallback(position, context, this, item, rewards)
                    )
                } else {
                    sendJoinRequest(context, item, rewards, position)
                }
            }
        }
    }

    /** Tracks the join click and joins the tournament through UtilApi with its Crowns joining fee (a paid one through
     *  the warning sheet), which then opens it. */
    fun sendJoinRequest(context: Context, item: TournamentsItem, rewards: JSONArray, position: Int) {
        tracker.markClickEvent(
            context.getString(StringIds.eventCategory), context.getString(StringIds.analyticsJoinAction),
            "", "", item.gameId.toString(), "", item.tournamentId.toString(), ""
        )
        UtilApi.Instance.joinTournament(
            context,
            item.tournamentId.toString(),
            item.playUrl ?: "",
            item.orientation ?: 0,
            item.gameName ?: "",
            item.landscapeThumbnail ?: "",
            item.gameId.toString(),
            rewards.toString(),
            item.prizeDistributionTemplates?.joiningFee?.firstOrNull { it.currencyType == "Crowns" }?.value ?: 0,
        )
    }
}
