/*
 * RecyclerView adapter that lists strings in TabViewHolder rows. Holders get the click callback
 * and selectedPosition through the adapter reference.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TextListAdapter(val onItemClicked: UgtTextCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts at -1, below every valid position.
     */
    var selectedPosition = -1

    var items : ArrayList<String>?=null

    /**
     * Only replaces the list reference and does not notify the adapter, so the caller must trigger
     * a refresh.
     */
    fun update(item:ArrayList<String>) {
        items=item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = CardTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder( this, binding, parent.context)
    }

    /**
     * A null list, as before the first update, shows zero rows.
     */
    override fun getItemCount(): Int {
        if (items!=null)return items!!.size
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TabViewHolder).bind(position, items?.get(position))
    }

}
