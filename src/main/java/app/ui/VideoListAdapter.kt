/*
 * Binds a list of string maps to screenshot rows on the GameDetails screen. Every row gets the
 * same ExoPlayer and VideoPlaybackLayout, so one player serves the whole list.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.activity.GameDetails
import app.util.VideoPlaybackLayout

class VideoListAdapter(context:GameDetails,val list:ArrayList<Map<String?,String?>>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val context:Context=context
    val loader=VideoPlaybackLayout(context)
    /**
     * The player is built once with the adapter and handed to each bound row.
     */
    val player:ExoPlayer=ExoPlayer.Builder(context).build()
    var currentHolder:ScreenshotViewHolder?=null
    override fun getItemCount():Int=list.size

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder,position:Int){
        (holder as? ScreenshotViewHolder)?.let{
            it.bindItem(list,list[position],player,loader)
            // currentHolder ends as the holder bound last, not necessarily one on screen; holders
            // of other types are skipped.
            currentHolder=it
        }
    }

    override fun onCreateViewHolder(parent:ViewGroup,viewType:Int):RecyclerView.ViewHolder{
        val itemView:View=LayoutInflater.from(parent.context).inflate(LayoutIds.screenshotItem,parent,false)
        return ScreenshotViewHolder(context,itemView)
    }
}
