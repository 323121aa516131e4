/*
 * Lists tournaments for a TournamentStory screen, one TournamentViewHolder4 card per item. Each
 * bind clears pendingRequest and enqueues a fetch of that tournament from the primary service. The
 * response goes to PrizeBreakupCallback2 with the holder and position. A click reaches the private
 * trackItemClick through the companion: it first marks a click event, then joins the tournament
 * through UtilApi.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import app.ads.StringIds
import com.galsavik.jiogamessdk.activity.arena.TournamentStory
import com.galsavik.jiogamessdk.utils.ProgressView
import app.util.MiniAppManager
import app.util.UtilApi
import org.json.JSONArray

class TournamentStoryAdapter(
    context: TournamentStory,
    val progressView: ProgressView,
    val items: List<Tournament>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = TournamentStoryAdapter::class.java.simpleName
    /**
     * Public, and cleared at the start of each onBindViewHolder, so a value set during an earlier
     * bind is dropped.
     */
    var pendingRequest: TournamentIdResponse? = null
    val context: Context = context


    private fun trackItemClick(
        viewModel: AppTracker,
        item: Tournament?,
        supported: JSONArray,
        position: Int
    ) {
        // With a null item, gameId and tournamentId become the string "null" through toString, in
        // both the event and the join call. The other join fields fall back to "" or 0.
        val eventCategory = this.context.getString(StringIds.a)
        val eventAction = this.context.getString(StringIds.l)
        viewModel.markClickEvent(
            eventCategory,
            eventAction,
            "", "",
            item?.gameId.toString(), "",
            item?.tournamentId.toString(), ""
        )

        // supported is passed as its JSON text, for example ["a","b"].
        UtilApi.joinTournament(
            this.context,
            item?.tournamentId.toString(),
            item?.playUrl ?: "",
            item?.orientation ?: 0,
            item?.gameName ?: "",
            item?.landscapeThumbnail ?: "",
            item?.gameId.toString(),
            supported.toString(),
            position
        )

    }
    override fun getItemCount(): Int {
        // A null items list shows zero rows.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout for each item
        val view = LayoutInflater.from(context).inflate(LayoutIds.T1,parent, false)
        return TournamentViewHolder4(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        pendingRequest = null
        // A missing item or tournamentId requests tournament "0".
        val j = items?.get(position)?.tournamentId ?: 0
        val request = ApiRequestBuilder(context).getPrimaryService()
            .getTournament(j.toString(), MiniAppManager.utils.defaultVersion)

        // The call is enqueued, so binding returns at once, and the holder and position travel
        // with the callback.
        request.enqueue(
            PrizeBreakupCallback2(this, holder, position)
        )
    }

    /**
     * Lets outside callers reach the private trackItemClick by passing the adapter in.
     */
    companion object {
        /** The click of a card whose join waited for the arena login (JoinTournamentCallback4, TournamentViewHolder4). */
        fun trackItemClick(adapter: TournamentStoryAdapter, viewModel: AppTracker, item: Tournament?, supported: JSONArray, position: Int) =
            adapter.trackItemClick(viewModel, item, supported, position)
    }
}
