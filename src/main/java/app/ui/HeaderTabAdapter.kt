/*
 * Adapter for header tabs: each tab shows a title in a card whose colors depend on whether it is
 * the selected position, and the color pairs swap when the app reports a first run. Clicks go
 * through onItemClick, which needs the device to be online and ignores the tab that is already
 * selected. For certain action types it moves the selection, and it forwards the click to an
 * optional ResultCallback2. selectedPosition and previousPosition limit redraws to the old and new
 * tabs.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.LayoutIds
import app.util.MiniAppManager

class HeaderTabAdapter(
    recyclerView: RecyclerView,
    private val context: Context,
    private val listOfHeader: ArrayList<DetailsItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first tab is drawn as selected before any click.
     */
    private var selectedPosition: Int = 0
    private var previousPosition: Int = 0
    private var listener: ResultCallback2? = null

    fun setListener(listener: ResultCallback2) {
        this.listener = listener
    }

    fun onItemClick(position: Int, item: DetailsItem?, view: View) {
        // When offline, a click only shows a toast and changes nothing.
        if (MiniAppManager.utils.isOnline(context)) {
            if (selectedPosition != position) {
                // Because && binds tighter than ||, the readiness check applies only to
                // slider_promo; template, jgsnode and game_category move the selection whatever
                // the ready state.
                if (item?.actionType == "template" ||
                    item?.actionType == "jgsnode" ||
                    item?.actionType == "game_category" ||
                    item?.actionType == "slider_promo" && !MiniAppManager.utils.isReady()) {
                    // Marks the utils as ready and stores the clicked position as the loading
                    // count before redrawing.
                    MiniAppManager.utils.setReady(true)
                    MiniAppManager.utils.setLoadingCount(position)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    // Redraws the new tab and the one selected before it, then remembers the new
                    // one for the next switch.
                    notifyItemChanged(previousPosition)
                    previousPosition = selectedPosition
                }
                // The listener hears every online click on a different tab, even when the action
                // type did not move the selection.
                when(listener) {
                    null -> {}
                    else -> {
                        listener?.onResult(position, item)
                    }
                }
            }
        } else {
            Toast.makeText(
                context,
                "Please check your internet connection\nand try again!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun bindTab(holder: PrizeViewHolder, i: Int) {
        val item: DetailsItem? = listOfHeader[i]
        holder.titleView.text = item?.title ?: ""
        // On a first run the primary colors go to unselected tabs and the secondary ones to the
        // selected tab; otherwise it is the reverse.
        if (MiniAppManager.utils.isFirstRun()) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, if(selectedPosition != i) ColorRes.tabTextPrimary else ColorRes.tabTextSecondary))
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, if(selectedPosition != i) ColorRes.tabCardPrimary else ColorRes.tabCardSecondary))
        } else {
            holder.titleView.setTextColor(ContextCompat.getColor(context, if(selectedPosition == i) ColorRes.tabTextPrimary else ColorRes.tabTextSecondary))
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, if(selectedPosition == i) ColorRes.tabCardPrimary else ColorRes.tabCardSecondary))
        }

        //item click
        holder.cardView.setOnClickListener {
            onItemClick(i, item, it)
        }
    }


    override fun getItemCount(): Int {
        return listOfHeader.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PrizeViewHolder instances.
        bindTab(holder as PrizeViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.headerTabItem, parent, false)
        return PrizeViewHolder(view)
    }
}
