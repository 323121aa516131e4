/*
 * Shows a list of tournaments in a RecyclerView, choosing a finished-tournament card when an
 * item's state is "finished" and the regular tournament card for every other state.
 * getItemViewType and onBindViewHolder apply the same state rule, so each holder is bound only
 * when its class matches the view type created for that position. items and context are set from
 * outside; context must be non-null before the first view holder is created.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

class TournamentAdapter2 : RecyclerView.Adapter<BindingViewHolder2>() {
    /**
     * Entries may be null individually; a null entry falls to the regular card.
     */
    var items: List<Tournament?>? = null
    /**
     * Passed to every holder; onCreateViewHolder throws if it is still null.
     */
    var context: Context? = null

    override fun getItemCount() : Int {
        if (items == null) {
            return 0
        }
        return  items!!.size
    }

    override fun getItemViewType(position: Int) : Int {
        if (items == null || items!!.isEmpty()) {
            return VIEW_TYPE_CANCEL
        }

        // A null item or any state other than "cancel" or "finished", such as "live", maps to
        // VIEW_TYPE_CANCEL.
        val status = items!![position]?.state
        return if (status == "cancel") {
            VIEW_TYPE_CANCEL
        } else if (status == "finished") {
            VIEW_TYPE_FINISH
        } else {
            VIEW_TYPE_CANCEL
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder2, position: Int) {
        if (items == null || items!!.isEmpty()) {
            return
        }

        val status = items!![position]?.state
        // The holder type checks keep a mismatched holder from being bound; in that case nothing
        // is bound for the position.
        if (status == "cancel") {
            if (holder is TournamentViewHolder5) {
                holder.bind(items!!, position)
            }
        } else if (status == "finished") {
            if (holder is TournamentHolder) {
                holder.bind(items!!, position)
            }
        } else {
            if (holder is TournamentViewHolder5) {
                holder.bind(items!!, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BindingViewHolder2 {
        if (viewType == VIEW_TYPE_FINISH) {
            // The finished card is inflated against parent without attaching, and every required
            // child is then looked up by id.
            val view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.tournamentFinishedItem, parent, false)

            // Looks up a child view in layout order and fails with its resource name when absent
            fun <T : View> findRequired(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))

            // Lookups whose result is discarded still make inflation fail if that view is absent
            // from the layout.
            val rankButton = findRequired<Button>(IdRes.rankButton)
            val shareCard = findRequired<CardView>(IdRes.shareCard)
            val ownerControls = findRequired<ConstraintLayout>(IdRes.ownerControls)
            findRequired<ImageView>(IdRes.ownerImage)
            val noPrizeImage = findRequired<ImageView>(IdRes.noPrizeImage)
            val imageViewDisplayInfo = findRequired<ImageView>(IdRes.imageViewDisplayInfo)
            val imageViewInfo = findRequired<ImageView>(IdRes.imageViewInfo)
            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            val root = view as ConstraintLayout
            val couponPrizeLayout2 = findRequired<LinearLayout>(IdRes.couponPrizeLayout2)
            val crownPrizeLayout2 = findRequired<LinearLayout>(IdRes.crownPrizeLayout2)
            val couponPrizeLayout = findRequired<LinearLayout>(IdRes.couponPrizeLayout)
            val crownPrizeLayout = findRequired<LinearLayout>(IdRes.crownPrizeLayout)
            findRequired<LinearLayout>(IdRes.rankLayout)
            findRequired<LinearLayout>(IdRes.scoreLayout)
            val titleText = findRequired<TextView>(IdRes.titleText)
            findRequired<TextView>(IdRes.rankLabel)
            val rankText = findRequired<TextView>(IdRes.rankText)
            findRequired<TextView>(IdRes.scoreLabel)
            val scoreText = findRequired<TextView>(IdRes.scoreText)
            findRequired<TextView>(IdRes.participantsLabel)
            val crownCountText = findRequired<TextView>(IdRes.crownCountText)
            val participantsText = findRequired<TextView>(IdRes.participantsText)
            findRequired<TextView>(IdRes.prizeLabel)
            val prizeText = findRequired<TextView>(IdRes.prizeText)
            findRequired<CardView>(IdRes.imageCard)
            findRequired<ImageView>(IdRes.imageOverlay)
            val tournamentImage = findRequired<ImageView>(IdRes.tournamentImage)
            findRequired<View>(IdRes.dividerRank)
            findRequired<View>(IdRes.dividerScore)
            findRequired<View>(IdRes.dividerPrize)
            findRequired<View>(IdRes.dividerBottom)

            // Only the views kept in variables are passed to the binding, in this positional
            // order.
            val binding = FinishedTournamentItemBinding(
                root, rankButton, shareCard, ownerControls, noPrizeImage,
                imageViewDisplayInfo, imageViewInfo, couponPrizeLayout2, crownPrizeLayout2,
                couponPrizeLayout, crownPrizeLayout, titleText, rankText, scoreText,
                crownCountText, participantsText, prizeText, tournamentImage
            )

            // The holder receives the adapter's context rather than parent's, so context!! throws
            // NullPointerException when it was never set.
            return TournamentHolder(
                binding,
                context!!
            )
        } else {
            // Every non-finished view type uses the regular tournament card and
            // TournamentViewHolder5.
            val ds = TournamentItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
            )
            return TournamentViewHolder5(ds, context!!)
        }
    }

    companion object {
        /**
         * These values are the view type ids returned by getItemViewType; the cancel type is also
         * the default.
         */
        private const val VIEW_TYPE_CANCEL = 0
        private const val VIEW_TYPE_FINISH = 1
    }
}
