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

/**
 * Once a tap selects another tab, isActive stays true within this adapter, and later clicks are
 * only logged; the section's reload binds a new adapter.
 */
class TabAdapter(
    recyclerView: RecyclerView,
    private val context: Context,
    private val items: ArrayList<OptimizedDetailsItem>?, // Title and Card data object
    private var selectedPosition: Int,
    private var isActive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Remembers the last selected row so both the old and the new row are redrawn.
     */
    private var previousPosition = 0
    private var listener: TabListener? = null

    init {
        previousPosition = selectedPosition
    }

    constructor(
        recyclerView: RecyclerView,
        context: Context,
        items: ArrayList<OptimizedDetailsItem>?,
        selectedPosition: Int
    ) : this(recyclerView, context, items, selectedPosition, false)

    fun setListener(listener: TabListener) {
        this.listener = listener
    }

    private fun handleTabClick(position: Int, itemObj: OptimizedDetailsItem?, view: View) {
        // Checked first, so no selection changes while offline.
        if (!MiniAppManager.utils.isOnline(context)) {
            Toast.makeText(
                context,
                "Please check your internet connection\nand try again!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!isActive) {
            // Tapping the tab that is already selected neither redraws nor notifies the listener,
            // and leaves the strip open to taps.
            if (this.selectedPosition != position) {
                isActive = true
                this.selectedPosition = position
                notifyItemChanged(position)
                notifyItemChanged(previousPosition)
                previousPosition = position

                // Notify the listener of the new selection
                listener?.onTabSelected(position, itemObj)
            }
        } else {
            MiniAppManager.utils.logMessage(1, "TAG", "Tab isActive")
        }
    }

    private fun bindTab(holder: TitleCardViewHolder, position: Int) {
        val item = items?.get(position)
        holder.title.text = item?.title ?: ""

        // On first run, as on later runs, only the tab at selectedPosition is drawn as selected.
        val isSelected = selectedPosition == position

        holder.title.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) ColorRes.tabTextSelected else ColorRes.tabTextUnselected
            )
        )

        holder.card.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelected) ColorRes.tabCardSelected else ColorRes.tabCardUnselected
            )
        )

        // The listener keeps this bind's position and item.
        holder.card.setOnClickListener { view ->
            handleTabClick(position, item, view)
        }
    }

    /**
     * A null items list shows an empty strip.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as TitleCardViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.tabItem, parent, false)
        return TitleCardViewHolder(view)
    }
}
