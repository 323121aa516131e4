/*
 * Shows a list of items, each cast to JSONObject, as avatar rows with a single selection. A tap
 * stores the position through handleItemClick, which redraws the previously selected row and the
 * new one. When the selected row is bound again, it shows its second image and reports its item
 * through onItemClicked, while all other rows hide that image. onCreateViewHolder checks the
 * inflated layout for both image views before it builds the binding.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import org.json.JSONObject

class JsonItemAdapter(
    private val items: ArrayList<Any>,
    private val context: Context,
    private val onItemClicked: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * -1 means nothing is selected; previousPosition keeps the last selected row so that it can be
     * redrawn without its marker.
     */
    private var selectedPosition: Int = -1
    private var previousPosition: Int = -1

    fun bindItem(holder: ProfileAvatarViewHolder, position: Int) {

        holder.itemView.setOnClickListener { it->
            handleItemClick(position, it)
        }

        if (position == selectedPosition) {
            holder.binding.secondImage.visibility = View.VISIBLE
            // This runs on every bind of the selected row, not only on the tap, so a rebind after
            // scrolling reports the same item again.
            onItemClicked(items[position])
        } else {
            holder.binding.secondImage.visibility = View.GONE
        }
        holder.loadAvatar(items[position] as JSONObject, context)
    }

    private fun handleItemClick(position: Int, view: View) {
        // Example: after selecting 2 and then 5, row 2 is redrawn with its second image gone and
        // row 5 is redrawn showing it.
        selectedPosition = position
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition)
        }
        previousPosition = selectedPosition
        notifyItemChanged(selectedPosition)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_list_image_with_text, parent, false)
        var id = IdRes.image_first
        val imageFirst = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageFirst != null) {
            val root = view as ConstraintLayout
            id = IdRes.image_second
            val imageSecond = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageSecond != null) {
                val binding = ItemListImageWithTextBinding(root, imageFirst, imageSecond)
                return ProfileAvatarViewHolder(binding)
            }
        }
        // This is reached only when a lookup fails; id still holds the ID that was not found, e.g.
        // image_second when only image_first exists.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ProfileAvatarViewHolder, position)

    }
}
