/*
 * Splits a MainResponseItem's details into ViewPager pages of three. getCount sets the number of
 * pages. For page p, instantiateItem inflates the page and fills slots from details indices 3p,
 * 3p+1 and 3p+2, and it hides any slot past the end of the list. It then adds the page to the
 * container and returns the page as its key. Tapping a slot's image, title or subtitle calls
 * ItemClickRouter.handleItemClick with the item's index. Tapping the slot's button logs the click
 * through the shared AppTracker and then calls Navigator.openGame. destroyItem removes the same
 * view.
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
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager
import app.util.Navigator
import app.ui.ItemClickRouter.handleItemClick

class CarouselPagerAdapter(
    private val context: Context,
    private val mainObject: MainResponseItem
) : PagerAdapter() {

    /**
     * Fetched once when the adapter is built and captured by every click listener on every page.
     */
    private val tracker: AppTracker = AppTracker.getInstance(context)

    /**
     * Rounds the item count up to whole pages of three: 7 details gives 7 / 3 + 1 = 3 pages, 6
     * gives 2, and an empty list gives 0.
     */
    override fun getCount(): Int {
        return if (mainObject.details.size % 3 == 0) {
            mainObject.details.size / 3
        } else {
            mainObject.details.size / 3 + 1
        }
    }

    /**
     * instantiateItem returns the inflated page view itself, so a view matches its key only when
     * it is that same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false because the page is added to the container by hand
        // before it is returned.
        val pageView = inflater.inflate(LayoutIds.CAROUSEL_PAGE, container, false) as ViewGroup
        if (mainObject.elementId.equals("-150")) {
        }

        val firstImage = pageView.findViewById<ImageView>(IdRes.FIRST_IMAGE)
        val secondImage = pageView.findViewById<ImageView>(IdRes.SECOND_IMAGE)
        val thirdImage = pageView.findViewById<ImageView>(IdRes.THIRD_IMAGE)
        val firstTitle = pageView.findViewById<TextView>(IdRes.FIRST_TITLE)
        val secondTitle = pageView.findViewById<TextView>(IdRes.SECOND_TITLE)
        val thirdTitle = pageView.findViewById<TextView>(IdRes.THIRD_TITLE)
        val firstSubtitle = pageView.findViewById<TextView>(IdRes.FIRST_SUBTITLE)
        val secondSubtitle = pageView.findViewById<TextView>(IdRes.SECOND_SUBTITLE)
        val thirdSubtitle = pageView.findViewById<TextView>(IdRes.THIRD_SUBTITLE)
        val firstButton = pageView.findViewById<Button>(IdRes.FIRST_BUTTON)
        val secondButton = pageView.findViewById<Button>(IdRes.SECOND_BUTTON)
        val thirdButton = pageView.findViewById<Button>(IdRes.THIRD_BUTTON)
        val firstContainer = pageView.findViewById<LinearLayout>(IdRes.FIRST_CONTAINER)
        val secondContainer = pageView.findViewById<LinearLayout>(IdRes.SECOND_CONTAINER)
        val thirdContainer = pageView.findViewById<LinearLayout>(IdRes.THIRD_CONTAINER)



        // Each slot is shown only when its index exists. With 7 details, page 2 covers index 6
        // alone, so its first slot is visible and the second and third are set to GONE.
        if (mainObject.details.size > position * 3) {
            firstContainer.visibility = View.VISIBLE
            val detail = mainObject.details[position * 3]

            // The image, title and subtitle share one action and pass the index into details (0 +
            // position * 3), not the slot number.
            firstImage.setOnClickListener {
                handleItemClick(tracker, context, mainObject,0 + position * 3, false)
            }
            firstTitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 0 + position * 3, false)
            }
            firstSubtitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 0 + position * 3, false)
            }

            // The button logs a click before opening the item. The third argument is the one-based
            // page number, so all three buttons on a page send the same value, while detail.id,
            // title and actionType identify the item.
            firstButton.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.EVENT_CATEGORY),
                    MiniAppManager.getLocalizedName(context, context.getString(StringIds.DEFAULT_NAME), ""),
                    (position + 1).toString(),
                    mainObject.elementId,
                    detail.id, detail.title, "", detail.actionType
                )
                Navigator.openGame(context, detail.id, detail.clickUrl, detail.orientation, detail.image, detail.title, )
            }

            // Builds the Glide request for detail.image through ImageLoadUtils. GlideHelper then
            // adds the RoundedCornersHelper options and ColorRes.PLACEHOLDER before loading the
            // image into the slot's image view.
            val options =  ImageLoadUtils.apply(
                80, RequestOptions(), Glide.with(context).load(detail.image)
            )

            GlideHelper.loadImageResource(
                RoundedCornersHelper.roundedCorners(
                    4, RequestOptions()
                ), ColorRes.PLACEHOLDER, options
            ).into(firstImage)
            firstTitle.text = detail.title
            firstSubtitle.text = detail.subtitle
        } else {
            firstContainer.visibility = View.GONE
        }

        if (mainObject.details.size > position * 3 + 1) {
            secondContainer.visibility = View.VISIBLE
            val detail = mainObject.details[position * 3 + 1]

            secondImage.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 1 + position * 3, false)
            }
            secondTitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 1 + position * 3,false)
            }
            secondSubtitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject,1 + position * 3, false)
            }


            secondButton.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.EVENT_CATEGORY),
                    MiniAppManager.getLocalizedName(context, context.getString(StringIds.DEFAULT_NAME), ""),
                    (position + 1).toString(),
                    mainObject.elementId,
                    detail.id, detail.title, "", detail.actionType
                )
                Navigator.openGame(context, detail.id, detail.clickUrl, detail.orientation, detail.image, detail.title )
            }

            val options =  ImageLoadUtils.apply(
                80, RequestOptions(), Glide.with(context).load(detail.image)
            )

            GlideHelper.loadImageResource(
                RoundedCornersHelper.roundedCorners(
                    4, RequestOptions()
                ), ColorRes.PLACEHOLDER, options
            ).into(secondImage)

            secondTitle.text = detail.title
            secondSubtitle.text = detail.subtitle
        } else {
            secondContainer.visibility = View.GONE
        }

        if (mainObject.details.size > position * 3 + 2) {
            thirdContainer.visibility = View.VISIBLE
            val detail = mainObject.details[position * 3 + 2]

            thirdImage.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 2 + position * 3,false)
            }
            thirdTitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject,2 + position * 3 ,false)
            }
            thirdSubtitle.setOnClickListener {
                handleItemClick(tracker, context, mainObject, 2 + position * 3,false)
            }

            thirdButton.setOnClickListener {
                tracker.markClickEvent(
                    context.getString(StringIds.EVENT_CATEGORY),
                    MiniAppManager.getLocalizedName(context, context.getString(StringIds.DEFAULT_NAME), ""),
                    (position + 1).toString(),
                    mainObject.elementId,
                    detail.id, detail.title, "", detail.actionType
                )
                Navigator.openGame(context, detail.id, detail.clickUrl, detail.orientation, detail.image, detail.title )
            }
            // Only the third slot also sets accessibility descriptions on its title, subtitle and
            // button, all built from detail.title.
            thirdTitle.contentDescription = detail.title + " details"
            thirdSubtitle.contentDescription = detail.title + " details"

            val options =  ImageLoadUtils.apply(
                80, RequestOptions(), Glide.with(context).load(detail.image)
            )

            // The third slot builds its request through GlideRequestFactory instead of
            // GlideHelper. It puts the placeholder on the corner options and passes
            // DiskCacheStrategy.ALL.
            GlideRequestFactory.buildRequest(RoundedCornersHelper.roundedCorners(
                4, RequestOptions()
            ).placeholder(ColorRes.PLACEHOLDER), DiskCacheStrategy.ALL, options).into(thirdImage)

            thirdTitle.text = detail.title
            thirdSubtitle.text = detail.subtitle
            thirdButton.contentDescription = "Play ${detail.title}"

        } else {
            thirdContainer.visibility = View.GONE
        }

        // instantiateItem must add the page to the container itself. The returned view is the key
        // later passed to isViewFromObject and destroyItem.
        container.addView(pageView)
        return pageView
    }

    /**
     * Each page takes 95 percent of the pager's width, so part of the next page stays visible at
     * the edge.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.95f
    }

    /**
     * obj is the page view returned by instantiateItem, so it can be cast to View and removed
     * directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
