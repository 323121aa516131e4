/*
 * Adapter that shows each entry of mainObject.details as one game tile. Every position reports
 * view type 25, so GameItemViewHolder3 always binds the primary image and card ids.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class MainItemAdapter3(val context: Context, val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val viewType: Int = 25
    override fun getItemCount(): Int = mainObject.details.size
    override fun getItemViewType(i: Int): Int = viewType
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Holders of any other class are left unbound.
        if (viewHolder is GameItemViewHolder3) viewHolder.bind(i, viewType)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.gameItem, viewGroup, false)
        return GameItemViewHolder3(this, view)
    }
}
