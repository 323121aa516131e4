/*
 * Shows the entries of mainObject.details, inflating the same template layout for every row and
 * binding each one through GameViewHolder13 by position. Each holder receives this adapter, so it
 * can read context and mainObject itself.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class TemplateAdapter(
    val context: Context,
    val mainObject: MainResponseItem,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mainObject.details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a GameViewHolder13, so this check passes
        // for rows this adapter creates.
        if (holder is GameViewHolder13) {
            holder.bind(position)
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.LAYOUT_ITEM_TEMPLATE, parent, false)
        return GameViewHolder13(this, view)
    }
}
