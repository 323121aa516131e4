/*
 * Shows each entry of mainObject.details as a GameViewHolder11 built from one fixed layout. It
 * exposes the AppTracker it fetches once at construction.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class MainItemAdapter2(val context: Context, val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val viewModel: AppTracker

    init {
        viewModel = AppTracker.getInstance(context)
    }

    /**
     * viewType is ignored: every row inflates LayoutIds.S0 into a GameViewHolder11, which receives
     * this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val layoutResId =LayoutIds.S0
        val view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
        return GameViewHolder11(this, view)
    }

    /**
     * The count follows mainObject.details, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return  mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type stay unbound.
        when (holder) {
            is GameViewHolder11 -> { holder.bind(position) }
        }

    }


}
