package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.games.home.JioGamesHomeFragment
import app.util.MiniAppManager

class HeaderLoadCallback(val view: JioGamesHomeFragment, val context: Context) : (Boolean) -> Unit {
    override fun invoke(hasTabs: Boolean) {
        if (hasTabs) {
            // The header strip is built only for more than one game. Otherwise it is left as it
            // was, but a tab still loads below.
            if (MiniAppManager.gameList != null && MiniAppManager.gameList!!.size > 1) {
                view.headerAdapter = HeaderTabAdapter(view.binding!!.recyclerView, context, MiniAppManager.gameList!!)
                view.headerAdapter.setListener(view)
                view.binding!!.recyclerView.layoutManager =
                    LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                view.binding!!.recyclerView.adapter = view.headerAdapter
                view.binding!!.recyclerView.visibility = View.VISIBLE
            }
            // The first game's title serves as the entity ID. The game version ID is used when the
            // list is null or empty, or that title is null.
            val entityId =
                MiniAppManager.gameList?.firstOrNull()?.title ?: MiniAppManager.getGameVersionId(context).toString()
            view.loadGameFragment2(entityId, view.isHomeTab)
        } else {
            view.loadGameFragment2(MiniAppManager.getGameVersionId(context).toString(), view.isHomeTab)
        }
    }
}
