/*
 * Fills a three-image grid row from GridItemAdapter2's mainObject. It loads each present game's
 * thumbnail with rounded corners and a placeholder, and hides the slots past the end of the list.
 * Each image's click handler passes the tracker, context, mainObject and that slot's absolute
 * index to ItemClickRouter.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Binds one grid row of up to three games from adapter.mainObject.details. Row i covers indices i*3,
 * i*3+1 and i*3+2, so row 1 shows 3, 4 and 5.
 */
class TripleGameViewHolder(private val adapter: GridItemAdapter2, itemView: View) :RecyclerView.ViewHolder(itemView) {
    /**
     * Obtained once per holder from the adapter's context and passed to the router on every tap.
     */
    private val tracker :AppTracker = AppTracker.getInstance(adapter.context)
    fun bind(i:Int) {
        // The three image views are looked up again on every bind.
        val imgThree1: ImageView = itemView.findViewById(R.id.img_three_1)
        val imgThree2: ImageView = itemView.findViewById(R.id.img_three_2)
        val imgThree3: ImageView = itemView.findViewById(R.id.img_three_3)
        val is18Plus= adapter.mainObject.elementId=="-150"
        // A slot is filled only when details is long enough. With 5 items, row 1 shows indices 3
        // and 4 and hides the third slot, since 5 is not greater than 5.
        if (adapter.mainObject.details.size>i*3) {
            // Every entry in games must be a OptimizedDetailsItem, or this cast throws ClassCastException.
            val item=adapter.mainObject.details[i*3] as OptimizedDetailsItem
            imgThree1.contentDescription ="Play ${item.title}"
            imgThree1.setOnClickListener {
                handleFirstItemClick(this, adapter, i, it)
            }
            val request = Glide
                .with(adapter.context)
                .load(item.image)
            val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
            // The first image builds its request through GlideRequestFactory, with
            // DiskCacheStrategy.ALL and the placeholder set on the options. The other two go
            // through GlideHelper.loadImageResource.
            GlideRequestFactory.buildRequest(
                (RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(R.color.placeholder),
                DiskCacheStrategy.ALL,
                sizedRequest)
                .into(imgThree1)
        }else{
            imgThree1.visibility=View.GONE
        }
        if (adapter.mainObject.details.size>i*3+1) {
            // Set visible again because a recycled holder may have hidden this slot for a shorter
            // row.
            imgThree2.visibility=View.VISIBLE
            val item=adapter.mainObject.details[i*3 + 1] as OptimizedDetailsItem
            imgThree2.contentDescription ="Play ${item.title}"
            imgThree2.setOnClickListener {
                handleSecondItemClick(this, adapter, i, it)
            }
            val request = Glide
                .with(adapter.context)
                .load(item.image)
            val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
            GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(4, RequestOptions()), R.color.placeholder, sizedRequest)
                .into(imgThree2)
        }else{
            imgThree2.visibility=View.GONE
        }
        if (adapter.mainObject.details.size>i*3+2) {
            imgThree3.visibility=View.VISIBLE
            val item=adapter.mainObject.details[i*3 + 2] as OptimizedDetailsItem
            imgThree3.contentDescription ="Play ${item.title}"
            imgThree3.setOnClickListener {
                handleThirdItemClick(this, adapter, i, it)
            }
            val request = Glide
                .with(adapter.context)
                .load(item.image)
            val sizedRequest = ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
            GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(4, RequestOptions()), R.color.placeholder, sizedRequest)
                .into(imgThree3)
        }else{
            imgThree3.visibility=View.GONE
        }
    }
    private companion object{
        /**
         * The listener captures i at bind time, so a tap on the third image of row 2 sends index
         * 8.
         */
        fun handleThirdItemClick(holder:TripleGameViewHolder,adapter: GridItemAdapter2, i: Int, it:View) {
            val tag = ItemClickRouter.TAG
            ItemClickRouter.handleItemClick(
                holder.tracker,
                adapter.context, adapter.mainObject, i * 3 + 2,false)
        }
        /**
         * Follows the same route as the third-slot handler but with offset 1, so row 0 sends index
         * 1.
         */
        fun handleSecondItemClick(holder:TripleGameViewHolder,adapter: GridItemAdapter2, i: Int, it:View) {
            val tag = ItemClickRouter.TAG
            ItemClickRouter.handleItemClick(
                holder.tracker,
                adapter.context, adapter.mainObject, i * 3+1,false)
        }
        fun handleFirstItemClick(holder:TripleGameViewHolder,adapter: GridItemAdapter2, i: Int, it:View) {
            val tag = ItemClickRouter.TAG
            ItemClickRouter.handleItemClick(
                holder.tracker,
                adapter.context, adapter.mainObject, i * 3,false)
        }
    }

}
