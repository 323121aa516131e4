/*
 * Shows at most one row of tournament tiles in a RecyclerView. Each tile loads its game image with
 * Glide and falls back to showing the game name as text when the load fails. Binding a tile draws
 * a random number from 0 to 100 and records it in selections by position. len then uses that
 * number to choose a rank badge: an enlarged Today's label, a Hottest label, or none. A click on a
 * tile goes through trackItemClick, which logs the click with AppTracker and then asks UtilApi to
 * join that tile's tournament.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GridItemAdapter(private val columns: Int, val context: Context, mainObject: ArrayList<OptimizedDetailsItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val items: List<OptimizedDetailsItem> = mainObject

    val tracker: AppTracker = AppTracker.getInstance(context)

    /**
     * Each bind overwrites the entry for its position with the value it just drew, so the map
     * holds the latest draw for each bound position.
     */
    val selections: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()

    override fun getItemCount(): Int {
        // The list size capped at the column count: one row of the grid at most.
        return items.size.coerceAtMost(columns)
    }

    /**
     * Logs the click under a label built from the section string and the one-based position, so
     * position 0 gives the section text followed by _1. The game and tournament ids are sent as
     * strings, with three empty fields between them. It then starts the join flow with the tile's
     * tournament, game and fee data. arena only decides whether a short toast is shown first.
     */
    fun trackItemClick(item: OptimizedDetailsItem, position: Int, arena: Boolean) {
        if (arena) Toast.makeText(context, context.getString(StringIds.d0), Toast.LENGTH_SHORT).show()
        val category = context.getString(StringIds.a)
        val section = context.getString(StringIds.d)
        tracker!!.markClickEvent(
            category,
            section,
            section.plus("_").plus(position + 1),
            "",
            item.arenaGameId.toString(),
            "",
            item.arenaTournamentId.toString(),
            item.actionType
        )
        UtilApi.Instance!!.joinTournament(
            context,
            item.arenaTournamentId.toString(),
            item.clickUrl,
            item.orientation,
            item.arenaGameName,
            item.image,
            item.arenaGameId.toString(),
            item.arenaRewards,
            item.arenaJoiningFee,
            item.actionType
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is ListItemViewHolder) {
            holder.bind(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate((LayoutIds.v1), parent, false)
        return ListItemViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position reports itself as its own view type, so RecyclerView never reuses a holder
     * built for one position at another, and onCreateViewHolder inflates a fresh tile for each
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private inner class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val gameEntry: LinearLayout
        private val imageView: AppCompatImageView
        private val titleText: TextView
        private val txtRank: TextView?
        private val llRank: LinearLayout?

        init {
            gameEntry = itemView.findViewById((IdRes.af))
            imageView = itemView.findViewById((IdRes.p0))
            titleText = itemView.findViewById((IdRes.J))
            txtRank = itemView.findViewById((IdRes.r0))
            llRank = itemView.findViewById((IdRes.z))
        }

        fun bind(position: Int) {
            // nextInt excludes its upper bound, so the value lies in 0..100, and a new value is
            // drawn on every bind, so a tile's badge can change when the tile is rebound.
            val randomValue = kotlin.random.Random.nextInt(0, 101)

            selections.put(position, randomValue)
            gameEntry.visibility = View.VISIBLE

            // Game id 1, or a null or empty image, loads a drawable found by name in the app
            // package through an android.resource URI built from its resource id; any other tile
            // loads its own image string.
            Glide.with(context)
                .load(
                    if (items.get(position).arenaGameId==1 || items.get(position).image.isNullOrEmpty()) {
                        val resourceId = context.resources.getIdentifier("jio_pass", "drawable", context.packageName)
                        Uri.parse("android.resource://" + context.packageName + "/" + resourceId)
                    } else {
                        items.get(position).image
                    }
                )
                .apply(
                    GlideRequestFactory.buildRequest(
                        ColorRes.b,
                        DiskCacheStrategy.ALL)
                )
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks return false so Glide still applies its usual handling to the
                    // target; they only show or hide the fallback title.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        titleText.visibility = View.VISIBLE
                        titleText.text = items.get(position).arenaGameName
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        titleText.visibility = View.GONE
                        return false
                    }

                })
                .into(imageView)

            len(randomValue,llRank!!,txtRank!!)

            gameEntry.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (items.get(position).highlightViewIcon == 1) {
                        trackItemClick(items.get(position), position, true)
                    } else {
                        trackItemClick(items.get(position), position, false)
                    }
                }
            })
        }
    }

    /**
     * Picks the badge from the drawn value. For example, 20 shows the Today's label, 40 hides the
     * badge, and 70 shows Hottest.
     */
    private fun len(randomValue: Int, llRank: LinearLayout, txtRank: TextView) {
        when (randomValue) {
            in 0..35 -> {
                llRank.visibility = View.VISIBLE
                applyTodayLabel(txtRank)
            }

            in 36..55 -> {
                llRank.visibility = View.GONE
            }

            in 56..101 -> {
                llRank.visibility = View.VISIBLE
                applyHottestLabel(txtRank)
            }
        }
    }

    /**
     * Runs the same marker scan as applyTodayLabel, but the text holds no slash. Both indices
     * therefore stay -1, no size span is set, and the copy loop rebuilds the word unchanged as a
     * plain String.
     */
    fun applyHottestLabel(textView: TextView) {
        val text = "Hottest"
        val spannableText = SpannableString(text)

        val startMarker = '/'
        val endMarker = '/'

        var startIndex = -1
        var endIndex = -1

        // Iterate through each character and find markers and text indices
        for (i in 0 until text.length) {
            if (text[i] == startMarker) {
                startIndex = i
            } else if (text[i] == endMarker && startIndex != -1) {
                endIndex = i
                break
            }
        }

        if (startIndex != -1 && endIndex != -1) {
            spannableText.setSpan(
                RelativeSizeSpan(1.2f), // Adjust the size as needed
                startIndex + 1,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val characterToRemove = '/'
        val sb = StringBuilder()
        for (element in spannableText) {
            if (element != characterToRemove) sb.append(element)
        }
        val resultText = sb.toString()
        textView.setText(
            resultText,
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * Enlarges the text between the first pair of slashes and then removes the slashes. Here the
     * slashes sit at indices 8 and 11, so the span covers 9 to 11, which is the digits 48, at 1.2
     * times the normal size.
     */
    fun applyTodayLabel(textView: TextView) {
        val text = "Today's /48/"
        val spannableText = SpannableString(text)

        val startMarker = '/'
        val endMarker = '/'

        var startIndex = -1
        var endIndex = -1

        // Iterate through each character and find markers and text indices
        for (i in 0 until text.length) {
            if (text[i] == startMarker && startIndex == -1) {
                startIndex = i
            } else if (text[i] == endMarker && startIndex != -1) {
                endIndex = i
                break
            }
        }

        if (startIndex != -1 && endIndex != -1) {
            spannableText.setSpan(
                RelativeSizeSpan(1.2f), // Adjust the size as needed
                startIndex + 1,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val characterToRemove = '/'
        val sb = SpannableStringBuilder(spannableText)
        // Deleting from the end keeps the lower indices valid while characters are removed.
        // SpannableStringBuilder shifts the span along with the text, so the result reads Today's
        // 48 with the digits still enlarged.
        for (i in sb.length - 1 downTo 0) {
            if (sb[i] == characterToRemove) sb.delete(i, i + 1)
        }
        val resultText = sb
        textView.setText(
            resultText,
            TextView.BufferType.SPANNABLE
        )
    }
}
