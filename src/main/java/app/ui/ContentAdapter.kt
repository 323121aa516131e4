/*
 * RecyclerView adapter that shows one card per challenge entry, with a card layout chosen from a
 * model string that applies to the whole list. The secondary constructor supplies the context, the
 * entries, the model and two ids. getItemViewType maps the model to a view type and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then hands each holder the
 * full entry list with its position and both ids.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ContentAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var model:    String = ""
    private var sectionType:    Int? = 0
    /**
     * Starts as a copy of sectionType (0) and is replaced by the slot id in the secondary
     * constructor.
     */
    private var item:  Int? = sectionType
    /**
     * Assigned only by the secondary constructor, which must be used before any holder is created.
     */
    private lateinit var mContext: Context

    /** The challenge's tasks, one card each. */
    private var entries: List<ArenaChallengeEntry?> = emptyList()

    /** The cards of one challenge: its tasks, its type (the model) and its challenge and slot ids. */
    constructor(context: Context, entries: List<ArenaChallengeEntry?>, model: String, challengeId: Int?, slotId: Int?) : this() {
        mContext = context; this.entries = entries; this.model = model; sectionType = challengeId; item = slotId
    }


    /**
     * The result depends only on the model, so every position gets the same type: "CouponCDS"
     * gives 1, while "Crowns" and any other value give 0.
     */
    override fun getItemViewType(position: Int): Int {
        val widgets = model
        if (widgets == "Crowns") {
            return 0
        } else if (widgets == "CouponCDS") {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binders  = PageViewCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent,)
                return GameViewHolderLite(binders, mContext)
            }
            1 -> {
                val binding = PageViewCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent,)
                return GameViewHolder5(binding, mContext)
            } else -> {
                val itemBinding = ListItemBinding2.inflate(
                    LayoutInflater.from(parent.context), parent,)
                return GameItemHolder(itemBinding, mContext)
            }
        }

    }

    override fun getItemCount(): Int {
    return entries.size
    }


    /**
     * An empty model binds nothing. "CouponCDS" binds a GameViewHolder5, any other model binds a
     * GameViewHolderLite, and a holder of a different class is left unbound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (model.isNotEmpty()) {
            when (model) {
                "Crowns" -> {
                    if (holder is GameViewHolderLite) {
                        holder.bindItem(entries, position, sectionType, item)
                    }
                }
                "CouponCDS" -> {
                    if (holder is GameViewHolder5) {
                        holder.bindItem(entries, position, sectionType, item)
                    }
                }
                else ->
                {
                    if (holder is GameViewHolderLite) {
                        holder.bindItem(entries, position, sectionType, item)
                    }
                }
            }
        }
    }

}
