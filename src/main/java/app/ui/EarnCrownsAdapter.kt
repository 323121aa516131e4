/*
 * Grid adapter that sizes every scratch card from the screen width, so that three cards and their
 * spacing fill a row. onCreateViewHolder sets each card's width, height and margins before
 * wrapping it in a ScratchCardHolder. onBindViewHolder passes the item, context, position and span
 * count to bindScratchCard.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns

class EarnCrownsAdapter(
    context: EarnCrowns,
    val list: List<CurrStreakItem>?,
    taskLimit: Int,
    val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in the init block from the EarnCrowns constructor argument. It supplies the display
     * metrics for the width calculation and is passed to each bind.
     */
    val context: Context

    /**
     * Worked example: on a 1080 px wide screen at density 3, the spacing is 2*8+5*8+3 = 59 dp, or
     * 177 px. That leaves 903 px of available width, so the card width is 301 px. The height is
     * 301 / 0.6797… = 442.8, truncated to 442 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.scratchCardItem, parent, false) as CardView
        // Horizontal space taken by paddings and margins
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2 * 8f + 5 * 8f + 3,
            view.resources.displayMetrics
        ).toInt()

        // Calculate available width for cards
        val availableWidth =
            context.resources.displayMetrics.widthPixels - spacingPx

        // Calculate card width for a 3-column grid
        val cardWidth = availableWidth / 3

        // Card aspect ratio (width / height)
        val scratchCardAspectRatio = 0.67973856209

        // Calculate card height based on aspect ratio
        val cardHeight = (cardWidth / scratchCardAspectRatio).toInt()
        // Set card width and height dynamically
        view.layoutParams.width = cardWidth
        // The Int width divided by the Double ratio gives a Double, and toInt truncates it.
        view.layoutParams.height = cardHeight

        // Each card gets 4 dp margins on the left and right and none on the top or bottom.
        val leftMarginPx1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, view.getResources().getDisplayMetrics()
        ).toInt()

        val rightMarginPx1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, view.getResources().getDisplayMetrics()
        ).toInt()

        val topMarginPx1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0f, view.getResources().getDisplayMetrics()
        ).toInt()

        val bottomMarginPx1 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0f, view.getResources().getDisplayMetrics()
        ).toInt()

        // Apply calculated margins to the existing layoutParams
        val layoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams
        // This cast works because inflating with the parent gives the view layout params from the
        // parent, and RecyclerView's params extend MarginLayoutParams.
        layoutParams.setMargins(leftMarginPx1, topMarginPx1, rightMarginPx1, bottomMarginPx1)
        view.layoutParams = layoutParams
        return ScratchCardHolder(view)
    }

    override fun getItemCount(): Int {
        // The count is fixed at six whatever the list size, so bind asks for positions 0 to 5.
        return 6
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScratchCardHolder).apply {
            // Keeps the holder out of the recycle pool, so its bound state is never reused for
            // another position.
            setIsRecyclable(false)
            // When list is null, bindScratchCard receives a null item.
            val itemData = list?.get(position)
            bindScratchCard(itemData, context, position, spanCount)
        }
    }

    init {
        this.context = context
    }
}
