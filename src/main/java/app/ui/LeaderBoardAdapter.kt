/*
 * Recycler adapter for leaderboard rows: each row inflates the leaderBoardRow layout into a
 * RankViewHolder, and binding hands the LeadersItem at that position to it.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.activity.LeaderBoard

internal class LeaderBoardAdapter(val context: LeaderBoard, val items: ArrayList<LeadersItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list makes getItemCount report 0, so binding is never reached in that case.
        val item = items!![position]
        (holder as RankViewHolder).setIsRecyclable(false)
        holder.bind(item)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RankViewHolder(LayoutInflater.from(context).inflate(LayoutIds.leaderBoardRow, parent, false))

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


}
