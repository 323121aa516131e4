/*
 * Adapter for one MainResponseItem: one row per entry in its details list, each a GameViewHolder12
 * that receives this adapter and binds by position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class MainObjectAdapter(
    val context: Context,
    val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * AppTracker instance obtained from the context when the adapter is built.
     */
    val prefs: AppTracker = AppTracker.getInstance(context)
    override fun getItemCount(): Int = mainObject.details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Holders of any other type are left unbound.
        if(holder is GameViewHolder12) {
            holder.bind(i)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.mainObjectItem, parent, false)
        return GameViewHolder12(this, view)
    }
}
