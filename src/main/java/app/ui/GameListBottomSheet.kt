package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The games a tournament can be hosted for (Navigator.showBottomSheetHostTournament). A picked game
 * goes to GameListResultHandler, which hands it to the listener (the hosting screen, the activity the
 * sheet is attached to) and dismisses the sheet.
 */
class GameListBottomSheet : BottomSheetDialogFragment() {
    var listener: Any? = null
    private var gameList: ArrayList<TournamentGameItem> = arrayListOf()

    fun setGameList(gameList: ArrayList<TournamentGameItem>) {
        this.gameList = gameList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onPicked = GameListResultHandler(this)
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ArenaAdapter3(ArrayList<Any>(gameList), requireActivity()) { onPicked(it) }
        }
    }
}
