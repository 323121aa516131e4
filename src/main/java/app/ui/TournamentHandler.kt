/*
 * Handles a tournament details response for the UGT screen. A 200 with a body fills in the title
 * and four horizontal lists for duration, max players, winners and joining fee, each with its own
 * adapter and a callback into UGT. It then dismisses the loading dialog. A 401 triggers one login
 * retry tracked through sortMode. A null response, any other code, or a second 401 shows a toast,
 * dismisses the dialog and finishes the screen.
 */
package app.ui

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import retrofit2.Response
import java.net.HttpURLConnection

class TournamentHandler(private val ugt: UGT) : (Any?) -> Unit {
	override fun invoke(t: Any?) {
		val tournamentResponseResponse = t as Response<TournamentResponse>?
		if (tournamentResponseResponse == null) {
			Toast.makeText(ugt, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT).show()
			ugt.loadingDialog.dismiss()
			ugt.finish()
			return
		}
		if (tournamentResponseResponse.code() == HttpURLConnection.HTTP_OK &&
			tournamentResponseResponse.body() != null) {
			// Setting sortMode to 1 on success re-arms the single 401 retry below for the next
			// request.
			ugt.sortMode = 1
			val tournamentResponse = tournamentResponseResponse.body()
			// A missing hosting fee becomes 0, and the joining fee starts out equal to it.
			ugt.totalSlots = tournamentResponse!!.getHostingFee() ?: 0
			ugt.joiningFee = ugt.totalSlots
			ugt.currency = tournamentResponse.getCurrency()
			UGT.getBinding(ugt).titleInput.setText(tournamentResponse.getTournamentTitle())
			val textListAdapter = TextListAdapter(UgtTextCallback(ugt))
			textListAdapter.items = tournamentResponse.getDuration()
			val rankAdapter = RankAdapter(UgtScoreCallback(ugt))
			ugt.selectedPlayers = tournamentResponse.getWinners()
			rankAdapter.items = ugt.selectedPlayers
			// -1 starts the winners list with no rank selected.
			rankAdapter.selectedPosition = -1
			val itemAdapter2 = ItemAdapter2(RankFilterHandler(ugt, rankAdapter))
			itemAdapter2.items = tournamentResponse.getMaxPlayers()
			val numberListAdapter = NumberListAdapter(UgtCountHandler(ugt))
			numberListAdapter.items = tournamentResponse.getJoiningFee()
			val linearLayoutManager = LinearLayoutManager(ugt)
			linearLayoutManager.orientation = RecyclerView.HORIZONTAL
			UGT.getBinding(ugt).durationList.layoutManager = linearLayoutManager
			UGT.getBinding(ugt).durationList.adapter = textListAdapter
			textListAdapter.notifyDataSetChanged()
			val linearLayoutManager2 = LinearLayoutManager(ugt)
			linearLayoutManager2.orientation = RecyclerView.HORIZONTAL
			UGT.getBinding(ugt).maxPlayersList.layoutManager = linearLayoutManager2
			UGT.getBinding(ugt).maxPlayersList.adapter = itemAdapter2
			itemAdapter2.notifyDataSetChanged()

			val linearLayoutManager3 = LinearLayoutManager(ugt)
			UGT.getBinding(ugt).winnersList.layoutManager = linearLayoutManager3
			linearLayoutManager3.orientation = RecyclerView.HORIZONTAL
			UGT.getBinding(ugt).winnersList.adapter = rankAdapter
			rankAdapter.notifyDataSetChanged()
			val linearLayoutManager4 = LinearLayoutManager(ugt)
			UGT.getBinding(ugt).joiningFeeList.layoutManager = linearLayoutManager4
			linearLayoutManager4.orientation = RecyclerView.HORIZONTAL
			UGT.getBinding(ugt).joiningFeeList.adapter = numberListAdapter
			numberListAdapter.notifyDataSetChanged()
			// The dialog is dismissed only after all four lists have their layout managers and
			// adapters set.
			ugt.loadingDialog.dismiss()
			return
		}

		// Only a 401 while sortMode is 1 bumps it to 2 and calls ensureLoggedIn; any later 401
		// while sortMode is not 1 ends the screen with the error toast.
		if (tournamentResponseResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			if (ugt.sortMode == 1) {
				ugt.sortMode++
				ugt.ensureLoggedIn()
			} else {
				Toast.makeText(ugt, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT).show()
				ugt.loadingDialog.dismiss()
				ugt.finish()
			}
		} else {
			Toast.makeText(ugt, "Couldn't get Tournament details. Please try later", Toast.LENGTH_SHORT).show()
			ugt.loadingDialog.dismiss()
			ugt.finish()
		}
	}
}
