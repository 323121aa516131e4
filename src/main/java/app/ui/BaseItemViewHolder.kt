/*
 * Binds one home-feed section onto a PlayerScreenBinding: the background, title, subtitle and "see
 * all" control, plus the layout of whichever content container the section uses. Companion helpers
 * take the holder as a parameter and read its context and tracker from it. hideAllViews collapses
 * the section, applyViewType shows it with either the VT37 or the items container, and
 * applyAspectRatio sizes the banner container instead. Clicks on "see all" and explore items log a
 * click event where applicable, then hand ids and filters to Navigator to open a slider or
 * category list.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator

/**
 * Base for section view holders. The companion helpers reach the context and the tracker through
 * the holder.
 */
// The subclasses pass 0 as the third argument; it is not read.
abstract class BaseItemViewHolder(binding: ViewBinding, val context: Context, flags: Int = 0) : RecyclerView.ViewHolder(binding.getRoot())  {

    /**
     * Used as the log tag when processExplore catches an exception.
     */
    val className = this.javaClass.getSimpleName()
    /**
     * One tracker per holder; onSeeAllClick reaches it through holder.analytics.
     */
    val analytics = AppTracker.getInstance(context)
    companion object {
        // Holds ItemClickRouter's simple name, not this class's; GameItemViewHolder3 reads it from
        // here.
        val TAG = ItemClickRouter::class.java.getSimpleName()
        // Hides eight section views; footerView, titleText and subtitleText keep whatever state
        // they had.
        fun hideAllViews(bindingitem47: PlayerScreenBinding) {
            bindingitem47.sectionContainer.visibility = View.GONE
            bindingitem47.bannerContainer.visibility = View.GONE
            bindingitem47.backgroundImage.visibility = View.GONE
            bindingitem47.vt37Container.visibility = View.GONE
            bindingitem47.itemsContainer.visibility = View.GONE
            bindingitem47.startSpacer.visibility = View.GONE
            bindingitem47.endSpacer.visibility = View.GONE
            bindingitem47.headerLayout.visibility = View.GONE
        }
        // Only the exact string "VT37" selects vt37Container; any other value, including the empty
        // default, shows itemsContainer and hides vt37Container.
        fun applyViewType(holder: BaseItemViewHolder, bindingitem47: PlayerScreenBinding, viewType: String = "") {
            bindingitem47.sectionContainer.visibility = View.VISIBLE
            bindingitem47.backgroundImage.visibility = View.VISIBLE
            bindingitem47.startSpacer.visibility = View.VISIBLE
            bindingitem47.endSpacer.visibility = View.VISIBLE
            if (viewType == "VT37") {
                bindingitem47.vt37Container.visibility = View.VISIBLE
                bindingitem47.itemsContainer.visibility = View.GONE
            } else {
                bindingitem47.itemsContainer.visibility = View.VISIBLE
                bindingitem47.vt37Container.visibility = View.GONE
            }

            bindingitem47.bannerContainer.visibility = View.GONE
            bindingitem47.footerView.visibility = View.GONE

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the new params carry none of the
            // constraints set by the inflated layout.
            val params = ConstraintLayout.LayoutParams(-1, -2)

            // Only the container made visible above receives the new params.
            if (viewType == "VT37") bindingitem47.vt37Container.layoutParams = params else bindingitem47.itemsContainer.layoutParams = params
        }
        // Each matched type logs a click with elementId and type, then navigates. "jgsnode" and
        // "category" both open a category list and differ only in the third argument: 0 versus
        // eRefId. Any other type logs nothing and does not navigate.
        fun onSeeAllClick(holder: BaseItemViewHolder, mainResponseItem: MainResponseItem, view: View) {
            when (mainResponseItem.type) {
                "slider" -> {
                    holder.analytics.markClickEvent(
                        holder.context.getString(StringIds.clickEventCategory),
                        holder.context.getString(StringIds.clickEventAction),
                        "",
                        mainResponseItem.elementId,
                        "",
                        "",
                        "",
                        mainResponseItem.type
                    )
                    // A slider opens its own list screen, keyed by elementId and titled with the
                    // section title.
                    Navigator.toSliderList(

                        holder.context,
                        mainResponseItem.elementId,
                        mainResponseItem.title
                    )
                }

                "jgsnode" -> {
                    holder.analytics.markClickEvent(
                        holder.context.getString(StringIds.clickEventCategory),
                        holder.context.getString(StringIds.clickEventAction),
                        "",
                        mainResponseItem.elementId,
                        "",
                        "",
                        "",
                        mainResponseItem.type
                    )
                    // parentViewType is the section's numeric view type as text, e.g. 40 becomes
                    // "40".
                    Navigator.toCategoryList(
                        holder.context,
                        mainResponseItem.elementId,
                        0,
                        mainResponseItem.title,
                        "cla",
                        gId = mainResponseItem.gId,
                        recomm = mainResponseItem.recomm,
                        fData = mainResponseItem.fData,
                        parentViewType = mainResponseItem.viewType.toString()
                    )
                }

                "category" -> {
                    holder.analytics.markClickEvent(
                        holder.context.getString(StringIds.clickEventCategory),
                        holder.context.getString(StringIds.clickEventAction),
                        "",
                        mainResponseItem.elementId,
                        "",
                        "",
                        "",
                        mainResponseItem.type
                    )
                    Navigator.toCategoryList(
                        holder.context,
                        mainResponseItem.elementId,
                        mainResponseItem.eRefId,
                        mainResponseItem.title,
                        "cla",
                        gId = mainResponseItem.gId,
                        recomm = mainResponseItem.recomm,
                        fData = mainResponseItem.fData,
                        parentViewType = mainResponseItem.viewType.toString()
                    )
                }


            }
        }
    }

    /**
     * Pulls c_id, recom and fdata from the item's click URL and opens a category list with gId
     * left empty. Any exception is caught and logged at level 1 under className, so a bad URL
     * never crashes the bind.
     */
    fun processExplore(optimisedDetailsItem: OptimizedDetailsItem) {
        try {
            val url = optimisedDetailsItem.clickUrl

            // A missing parameter becomes "", so navigation still runs, with an empty id, e.g. a
            // URL lacking c_id.
            val cId = MiniAppManager.getQueryParameter(url, "c_id") ?: ""
            val recomm = MiniAppManager.getQueryParameter(url, "recom") ?: ""
            val fData = MiniAppManager.getQueryParameter(url, "fdata") ?: ""

            Navigator.toCategoryList(

                context, cId, 0, optimisedDetailsItem.title,
                "cla", gId = "", recomm = recomm, fData = fData
            )

        } catch (e: Exception) {
            MiniAppManager.logMessage(
                1,
                className,
                "exception processExplore: ${e.message}"
            )
        }
    }

    /**
     * Shows the section with both content containers hidden and sizes bannerContainer from
     * aspectRatio. "vt4" gives a fixed height, a non-empty ratio string makes the height follow
     * the width, and an empty string wraps content. Only the ratio branch makes the banner
     * visible; the other two leave its visibility unchanged.
     */
    fun applyAspectRatio(binding: PlayerScreenBinding, aspectRatio: String) {
        binding.sectionContainer.visibility = View.VISIBLE

        binding.backgroundImage.visibility = View.VISIBLE
        binding.startSpacer.visibility = View.VISIBLE
        binding.itemsContainer.visibility = View.GONE
        binding.vt37Container.visibility = View.GONE
        binding.endSpacer.visibility = View.VISIBLE


        val params = when (aspectRatio) {
            "vt4" -> {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Converts 250 dp to pixels: at density 2.75, 250 × 2.75 = 687.5, truncated to
                    // 687 px.
                    height = (250 * context.getResources().getDisplayMetrics().density).toInt()
                }
            }

            else -> {
                if (aspectRatio.isNotEmpty()) {
                    binding.bannerContainer.visibility = View.VISIBLE
                    // A height of 0 lets ConstraintLayout derive the height from dimensionRatio,
                    // e.g. "16:9" on a 1080 px width gives about 607 px.
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0
                    ).apply { dimensionRatio = aspectRatio }
                } else {
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
        binding.bannerContainer.layoutParams = params
        binding.itemsContainer.visibility = View.GONE
    }


    /**
     * Fills the section header from the response item and wires the see-all click; it leaves the
     * content containers to applyViewType or applyAspectRatio.
     */
    fun bindMainResponse(mainResponseItem: MainResponseItem, binding: PlayerScreenBinding) {
        binding.sectionContainer.visibility = View.VISIBLE

        // With no image URL the background is a solid color; Color.parseColor throws
        // IllegalArgumentException when bgColor is not a color string it accepts, such as
        // "#FF8800".
        if (mainResponseItem.image.length == 0) {
            binding.backgroundImage.setBackgroundColor(Color.parseColor(mainResponseItem.bgColor))
        }else if (mainResponseItem.image.length > 0) {
            // Loads a non-empty image URL through Glide with JpegCompressTransformation(80), then
            // center-crops it to fill the background.
            Glide.with(context).load(mainResponseItem.image).apply(RequestOptions().transform(JpegCompressTransformation(80))).centerCrop()
                .into(binding.backgroundImage)
        }

        binding.backgroundImage.visibility = View.VISIBLE

        // The literal text "null" counts as absent, the same as an empty title.
        if (mainResponseItem.title != "null" && mainResponseItem.title.length > 0) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = mainResponseItem.title
            binding.titleText.contentDescription = mainResponseItem.title
        } else {
            binding.titleText.visibility = View.GONE
        }
        if (mainResponseItem.subTitle.length > 0 && mainResponseItem.subTitle != "null") {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = mainResponseItem.subTitle
            binding.subtitleText.contentDescription = mainResponseItem.subTitle


        } else {
            binding.subtitleText.visibility = View.GONE
        }


        // Reset on every bind because holders are reused, so a tab icon from a previous section
        // does not linger.
        binding.tabIcon.visibility = View.GONE
        if (mainResponseItem.seeAll) {
            binding.seeAllButton.visibility = View.VISIBLE
            binding.seeAllButton.contentDescription = "See all in ${mainResponseItem.title}"

            // For "tab" sections the tab icon replaces the button, but the click listener below is
            // still attached to the now hidden button.
            if (mainResponseItem.type == "tab") {
                binding.seeAllButton.visibility = View.GONE
                binding.tabIcon.visibility = View.VISIBLE

            }
            binding.seeAllButton.setOnClickListener { view ->
                onSeeAllClick( this, mainResponseItem, view)
            }
            // View type 40 hides the button even when seeAll is true; the tab icon state set above
            // is left as it is.
            if (mainResponseItem.viewType == 40) {
                binding.seeAllButton.visibility = View.GONE
            }
        } else {
            binding.seeAllButton.visibility = View.GONE
        }

        // The header collapses only when there is no see-all and both title and subtitle are empty
        // or "null"; any one of the three keeps it visible.
        if (!mainResponseItem.seeAll &&
            (mainResponseItem.title.isEmpty() || mainResponseItem.title == "null") &&
            (mainResponseItem.subTitle.isEmpty() || mainResponseItem.subTitle == "null")
        ) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
        }

    }
}
