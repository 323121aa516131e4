/*
 * RecyclerView adapter with one row per entry in mainObject.details. Every position reports the
 * constructor's layoutType as its view type, so all rows share one layout: 0 inflates
 * gameImageItem and any other value inflates gameImageItemSecondary. Each holder is a
 * GameImageViewHolder that gets this adapter and binds by position and layoutType.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

internal class MainObjectAdapter2(
    val context: Context,
    val mainObject: MainResponseItem,
    val layoutType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mainObject.details.size

    override fun getItemViewType(i: Int): Int {
        return layoutType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The type check skips binding for any holder that is not a GameImageViewHolder.
        if (holder is GameImageViewHolder) holder.bind(i, layoutType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) GameImageViewHolder(
            this, LayoutInflater.from(context).inflate(
                LayoutIds.gameImageItem, parent, false
            )
        ) else GameImageViewHolder(
            this, LayoutInflater.from(context).inflate(
                LayoutIds.gameImageItemSecondary, parent, false
            )
        )
    }

}
