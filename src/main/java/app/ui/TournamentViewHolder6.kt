/*
 * Binds one arena challenge row: reward, player count, a shared countdown, thumbnail, join status
 * and fee, and click handlers. bind reads the ArenaItem at the position from the adapter's
 * mainObject and keeps timing in shared utils state. The first bind that finds lastSyncTime at 0
 * seeds it, one countdown starts if none exists, and every bind registers a ticker with a callback
 * tied to this holder and item. Timer clicks open the story screen. Join and thumbnail clicks go
 * through onJoin, which opens gameplay for enrolled items or starts the join, fetching an arena
 * token first when none is stored.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Date
import com.bumptech.glide.load.DecodeFormat
import app.util.MiniAppManager
import app.util.MiniAppManager.utils
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.request.RequestOptions

internal class TournamentViewHolder6(private val host: ArenaAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(R.id.iv_game_thumbnail)
    val winsText: TextView = itemView.findViewById(R.id.tv_win_value)
    val participantsText: TextView = itemView.findViewById(R.id.tv_participants_count)
    val winLabel: TextView = itemView.findViewById(R.id.win_text)
    val startsInText: TextView = itemView.findViewById(R.id.starts_in_text)
    val joinLayout: LinearLayout = itemView.findViewById(R.id.btn_container)
    private val statusText: TextView = itemView.findViewById(R.id.tv_status)
    private val spotsText: TextView = itemView.findViewById(R.id.tv_spots_count)
    private val spotsIcon: ImageView = itemView.findViewById(R.id.tv_spots_icon)

    private val timerLayout: LinearLayout = itemView.findViewById(R.id.countdown_container_arena)

    fun bind(position: Int) {
        // The cast throws if that slot holds anything other than an ArenaItem.
        val data = host.mainObject.arenaItems[position] as ArenaItem

        thumbnail.contentDescription = data.gameName
        // Accessibility text prefixes the crowns with Win, e.g. 50 crowns gives "Win 50".
        winLabel.contentDescription = "Win ${data.crowns}"
        winsText.contentDescription = "Win ${data.crowns}"
        winsText.text = data.crowns.toString()
        participantsText.text = utils.formatCompactNumber(data.playersCnt)

        // lastSyncTime is shared by all rows, so only a bind that finds it at 0 seeds it, and
        // later rows measure against that same timestamp.
        if (utils.lastSyncTime == 0L) {
            utils.lastSyncTime = data.timeStamp
        }
        // Both values are seconds scaled to milliseconds, e.g. end_time 1,000,600 and lastSyncTime
        // 1,000,000 give 600,000 ms remaining.
        val timerDiff =
            Date(data.end_time * 1000L).time - Date(utils.lastSyncTime * 1000L).time
        // The countdown starts only once, from the difference of whichever row first finds it
        // null, and later rows only add tickers.
        if (utils.countdownTimer == null) {
            utils.startCountdown(timerDiff)
        }

        utils.startTicker(
            Date(data.end_time * 1000L).time - Date(utils.lastSyncTime * 1000L).time,
            TimerTextLambda2(this, host, data)
        )

        // Reads startsInText as it stands at bind time, so later changes to that text do not
        // update this description.
        timerLayout.contentDescription = "Starting in ${startsInText.text}"
        participantsText.contentDescription =
            "${utils.formatCompactNumber(data.playersCnt)} Participants"

        // The thumbnail decodes as RGB_565, center-crops, skips the memory cache and uses the
        // placeholder colour while loading and on error.
        ImageLoadUtils.apply(
            80, RequestOptions(), Glide.with(host.context).load(data.image)
        ).format(DecodeFormat.PREFER_RGB_565).centerCrop()
            .apply(
                RoundedCornersHelper.roundedCorners(
                    2, RequestOptions()
                ).error(R.color.image_placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
            ).placeholder(R.color.image_placeholder)
            .into(thumbnail)

        // Enrolled rows leave the fee views as the previous bind set them, because only unenrolled
        // rows change their visibility.
        if (data.enrolled) {
            joinLayout.setBackgroundResource(R.mipmap.joined_button_bg)
            statusText.text = host.context.getString(R.string.enrolled_status)
        } else {
            joinLayout.setBackgroundResource(R.mipmap.join_button_bg)
            // A fee of 0 shows the free label and hides the fee views, and any other fee shows
            // "JOIN " with the fee number.
            if (data.joiningFee == 0) {
                statusText.text = host.context.getString(R.string.free_join_status)

                spotsText.visibility = View.GONE
                spotsIcon.visibility = View.GONE
            } else {
                statusText.text = "JOIN "
                spotsText.visibility = View.VISIBLE
                spotsText.text = data.joiningFee.toString()
                spotsIcon.visibility = View.VISIBLE
            }
        }

        // The label is the action string followed by the 1-based position. Example:
        // position 2 gives the action string plus "3".
        timerLayout.setOnClickListener { v: View? ->
            host.repository.markClickEvent(
                host.context.getString(R.string.arena_event_category),
                host.context.getString(R.string.arena_story_click_action),
                host.context.getString(R.string.arena_story_click_action) + (position + 1),
                "",
                data.gameId.toString(),
                "",
                data.id.toString(),
                ""
            )
            // Opens the story screen after the click event is recorded.
            Navigator.Instance.toArenaTournamentStory(host.context, data.gameName, data.id)
        }

        // The join button and the thumbnail share onJoin with the captured item and position.
        joinLayout.setOnClickListener { v: View? ->
            this.onJoin(
                data, position
            )
        }

        thumbnail.setOnClickListener { v: View? ->
            this.onJoin(
                data, position
            )
        }
    }

    /**
     * A true entry in host.cache for this id only shows a toast, and the flow still continues
     * below with the flag passed along.
     */
    private fun onJoin(data: ArenaItem, position: Int) {
        val alreadyJoined = host.cache[data.id.toString()] == true
        if (alreadyJoined) {
            Toast.makeText(
                host.context,
                host.context.getString(R.string.already_joined_toast),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Enrolled items record a play click and open gameplay with the item's URL, orientation,
        // rewards and action type.
        if (data.enrolled) {
            host.repository.markClickEvent(
                host.context.getString(R.string.arena_event_category),
                host.context.getString(R.string.arena_play_click_action),
                host.context.getString(R.string.arena_play_click_action) + (position + 1),
                "",
                data.gameId.toString(),
                "",
                data.id.toString(),
                ""
            )
            Navigator.Instance.toGamePlayArena(
                host.context,
                data.id.toString(),
                data.gameId.toString(),
                data.clickUrl,
                data.orientation,
                gameName = data.gameName,
                gameIcon = data.image,
                tournamentRewards = data.tournamentRewards,
                actionType = data.actionType
            )
        } else {
            // Without a stored arena token, go through the API call before joining
            if ((MiniAppManager.utils.getDataFromSP(
                    host.context,
                    MiniAppManager.utils.arenaTokenKey, MiniAppManager.PrefType.STRING
                )
                    ?: "").toString().length == 0
            ) {
                // A missing cookie becomes an empty string, and fetchToken is still called with it.
                // JoinResultHandler2 carries alreadyJoined on to the join.
                val token = (utils.getDataFromSP(
                    host.context,
                    utils.cookieKey,
                    MiniAppManager.PrefType.STRING,
                ) ?: "").toString()
                // On this path the join continues asynchronously through the handler, unlike the
                // direct call below.
                UtilApi.Instance.fetchToken(
                    host.context, token, JoinResultHandler2(
                        host, data, position, alreadyJoined
                    )
                )
            } else {
                // With a stored token, the entry click runs immediately through the adapter's
                // companion function.
                ArenaAdapter.onEntryClick(host, data, position, alreadyJoined)
            }
        }
    }
}
