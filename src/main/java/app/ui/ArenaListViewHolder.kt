/*
 * Binds one section of the arena list. It builds an ItemsAdapter for the ArenaMainResponse at the
 * given position and shows that response's name as the header. The header is hidden when the name
 * is empty or the literal "null". Any exception, such as a wrong element type or an out-of-range
 * index, is caught and logged, which can leave the row partly bound.
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager

class ArenaListViewHolder(val binding: ArenaListBinding, val context: Context) : BaseBindingViewHolder(binding, 0) {

        fun bind(arenaMainResponseItem: ArrayList<*>, i: Int) {
            try {
                // A new inner adapter is created on every bind, so the nested list is rebuilt each
                // time the row is recycled.
                val itemsAdapter: ItemsAdapter = ItemsAdapter(context, arenaMainResponseItem.get(i) as ArenaMainResponse)
                binding.recyclerView.adapter = itemsAdapter
                val arenaMainResponse: ArenaMainResponse? = arenaMainResponseItem.get(i) as ArenaMainResponse?
                if(arenaMainResponse!!.name.isNotEmpty()  && arenaMainResponse!!.name != "null"){
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = arenaMainResponse!!.name
                    binding.titleText.contentDescription = arenaMainResponse!!.name
                }else{
                    binding.titleText.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
                MiniAppManager.Companion.logMessage(0, ArenaListViewHolder::class.java.getSimpleName(), "Exception bind: " + e.message)
            }
        }




}
