/*
 * Binds one arena tournament row from the adapter's list and routes its taps. bind sets the
 * enrol/join badge, crowns, colours, artwork and a countdown measured from a shared last-sync time
 * kept in MiniAppManager.utils, then wires the status, image and info clicks. join sends enrolled
 * players to game play. Otherwise it goes through adapter.onItemClicked, first fetching a token
 * through UtilApi when none is stored.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import java.util.Date

class TournamentViewHolder(private val adapter: SelectableItemAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    val image: ImageView = itemView.findViewById(IdRes.tournamentImage)
    val card: CardView = itemView.findViewById(IdRes.tournamentCard)
    val winCount: TextView = itemView.findViewById(IdRes.winCountText)
    val subtitle: TextView = itemView.findViewById(IdRes.subtitleText)
    val statusLayout: LinearLayout = itemView.findViewById(IdRes.statusLayout)
    val statusText: TextView = itemView.findViewById(IdRes.statusText)
    val countText: TextView = itemView.findViewById(IdRes.countText)
    val joinIcon: ImageView = itemView.findViewById(IdRes.joinIcon)
    val infoLayout: LinearLayout = itemView.findViewById(IdRes.infoLayout)
    val timerText: TextView = itemView.findViewById(IdRes.timerText)
    val winLayout: LinearLayout = itemView.findViewById(IdRes.winLayout)

    fun bind(position: Int) {
        val item = adapter.mainObject.arenaItems[position] as ArenaItems
        val ctx = adapter.context

        // Recycled holders keep the last row's state, so the fee count and icon are hidden before
        // the branches decide.
        countText.visibility = View.GONE
        joinIcon.visibility = View.GONE
        if (item.enrolled) {
            statusLayout.setBackgroundColor(ContextCompat.getColor(ctx, ColorRes.enrolledBackground))
            statusText.text = ctx.getString(StringIds.enrolledLabel)
        } else {
            statusLayout.setBackgroundColor(ContextCompat.getColor(ctx, ColorRes.joinBackground))
            if (item.joiningFee == 0) {
                statusText.text = ctx.getString(StringIds.freeJoinLabel)
                countText.visibility = View.GONE
            } else {
                // A paid entry with fee 50 shows JOIN beside a visible count of 50 and the join
                // icon.
                statusText.text = "JOIN "
                countText.visibility = View.VISIBLE
                countText.text = item.joiningFee.toString()
                joinIcon.visibility = View.VISIBLE
            }
        }

        // The first bound item's timeStamp seeds the shared reference time. Later rows reuse it,
        // so every countdown is measured from the same instant.
        if (MiniAppManager.utils.lastSyncTime == 0L) {
            MiniAppManager.utils.lastSyncTime = item.timeStamp
        }
        val lastSync = MiniAppManager.utils.lastSyncTime
        // Both times are seconds scaled to milliseconds; end_time 1000 with lastSync 400 leaves
        // 600000 ms.
        val endMs = Date(item.end_time * 1000L).time
        val currentMs = Date(lastSync * 1000L).time

        // The shared countdown starts only when none exists, while a ticker is started on every
        // bind.
        if (MiniAppManager.utils.countdownTimer == null) {
            MiniAppManager.utils.startCountdown(endMs - currentMs)
        }
        MiniAppManager.utils.startTicker(endMs - Date(MiniAppManager.utils.lastSyncTime * 1000L).time, TimerStatusFunction(this, adapter, item))
        // The description copies whatever timerText shows at bind time.
        timerText.contentDescription = "Starting in ${timerText.text}"

        statusLayout.setOnClickListener { v -> join(item, position) }
        image.setOnClickListener { join(item, position) }
        // The analytics position is 1-based. Tournament info then opens by game name and id.
        infoLayout.setOnClickListener { v ->
            adapter.prefs.markClickEvent(
                ctx.getString(StringIds.analyticsCategory),
                ctx.getString(StringIds.analyticsInfoAction),
                (position + 1).toString(),
                adapter.mainObject.id.toString(),
                item.gameId.toString(), item.title, "", ""
            )
            Navigator.helper.openTournamentInfo(ctx, item.gameName, item.id)
        }

        // Card colour comes from the row position through getColorResource.
        card.setCardBackgroundColor(ContextCompat.getColor(ctx, MiniAppManager.utils.getColorResource(position)))
        image.contentDescription = item.gameName
        winLayout.contentDescription = "Win ${item.crowns}"
        statusLayout.contentDescription = statusText.text
        winCount.text = item.crowns.toString()

        // Glide loads the artwork with sizing from ImageLoadUtils, rounded corners of 4, a
        // placeholder colour and full disk caching, all combined by GlideRequestFactory.
        val request: RequestBuilder<Drawable> = Glide.with(ctx).load(item.image)
        val sizedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        GlideRequestFactory
            .buildRequest(
                (RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.imagePlaceholder),
                com.bumptech.glide.load.engine.DiskCacheStrategy.ALL,
                sizedRequest,
            )
            .into(image)
    }

    fun join(item: ArenaItems, position: Int) {
        // A missing entry in selectedItems counts as not selected.
        val selected = adapter.selectedItems[item.id.toString()] == true
        // The toast is shown, but the method goes on and passes selected along.
        if (selected) {
            Toast.makeText(adapter.context, adapter.context.getString(StringIds.alreadyJoiningMessage), Toast.LENGTH_SHORT).show()
        }
        // Enrolled players are logged and sent straight to the game-play arena with the
        // tournament's launch details.
        if (item.enrolled) {
            val ctx = adapter.context
            adapter.prefs.markClickEvent(
                ctx.getString(StringIds.analyticsCategory), ctx.getString(StringIds.analyticsJoinAction),
                (position + 1).toString(),
                "", item.gameId.toString(), "", item.id.toString(), "")
            Navigator.helper.toGamePlayArena(ctx, item.id.toString(), item.gameId.toString(),
                item.clickUrl, item.orientation, gameName = item.gameName, gameIcon = item.image,
                tournamentRewards = item.tournamentRewards, actionType = item.actionType)
        } else {
            val token = (MiniAppManager.utils.getDataFromSP(adapter.context, MiniAppManager.utils.arenaTokenKey, MiniAppManager.PrefType.STRING)
                ?: "").toString()
            // Without a stored arena token, one is fetched using the stored cookie, and
            // JoinTournamentCallback3 continues the join. Otherwise the click goes to the adapter
            // at once.
            if (token.isEmpty()) {
                val cookie = (MiniAppManager.utils.getDataFromSP(adapter.context, MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING)
                    ?: "").toString()
                UtilApi.Instance.fetchToken(adapter.context, cookie, JoinTournamentCallback3(adapter, item, position, selected))
            } else {
                adapter.onItemClicked(item, position, selected)
            }
        }
    }
}
