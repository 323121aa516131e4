/*
 * RecyclerView adapter with one row per entry in mainObject.details. Every row is inflated from
 * the same layout and bound as a LeaderboardViewHolder by position; the view-type argument is
 * ignored.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class MainResponseAdapter(val context: Context, val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every holder created by this adapter is a LeaderboardViewHolder, so the check always
        // passes here.
        if (holder is LeaderboardViewHolder) {
            holder.bind(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(context)
            .inflate(LayoutIds.g1, parent, false)
        return LeaderboardViewHolder(this, v)
    }
}
