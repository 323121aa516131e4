/*
 * Retrofit callback for a tournament request that either stores the adapter's pendingRequest or
 * clears the saved arena token, then rebinds one row whatever the status code.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrizeBreakupCallback2(
    val fragment: TournamentStoryAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : Callback<TournamentIdResponse> {

    override fun onResponse(call: Call<TournamentIdResponse>, response: Response<TournamentIdResponse>) {
        if (response.code() == 200) {
            fragment.pendingRequest = response.body()
        } else if (response.code() == 401) {
            app.util.MiniAppManager.utils.putDataToSP(
                fragment.context,
                app.util.MiniAppManager.utils.getArenaTokenKey(),
                "",
                app.util.MiniAppManager.PrefType.STRING
            )
        }

        (holder as TournamentStoryViewHolder).bind(position)
    }

    /**
     * Logs at level 1 under the adapter's tag, then rebinds the row as after a response; the cast
     * requires a TournamentStoryViewHolder.
     */
    override fun onFailure(call: Call<TournamentIdResponse>, t: Throwable) {
        app.util.MiniAppManager.utils.logMessage(1, fragment.tag, "onFailure getPrizeBreakupData: ${t.message}")
        (holder as TournamentStoryViewHolder).bind(position)
    }
}
