/*
 * RecyclerView adapter for search results: each row inflates the search game item layout, and a
 * GameViewHolder7 binds one CategoryItem using the search screen as context.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.activity.JGSrch

class GameListAdapter2(context: JGSrch, private val items: List<CategoryItem?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context
    override fun getItemCount(): Int {
        // The list must be non-null; the count is read through a non-null assertion, so a null
        // list throws here.
        return items!!.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as GameViewHolder7).setIsRecyclable(false)
        val yc: CategoryItem? = items?.get(i)
        holder.bind(context, yc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.searchGameItem, parent, false)
        return GameViewHolder7(view)
    }
}
