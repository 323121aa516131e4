/*
 * Shows a paged list of category items in a RecyclerView inside a NestedScrollView, with a header
 * or banner picked by a numeric rank. setData stores the query values, the context and optional
 * pre-fetched items before the view exists. onViewCreated then either renders those items or
 * starts the first fetch, and reaching the bottom of the scroll view asks for the next page.
 * getCategoryListData builds the query from the stored fields and observes the view model's result
 * with GetCategoryListObserver, while renderUI merges each page into categories and advances
 * offset. canLoad and isListCompleted gate fetching, and resetAndReload clears the list and both
 * gates to start again from the first page.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galsavik.jiogamessdk.utils.CustomLinearLayoutManager
import app.R
import app.util.MiniAppManager
import org.json.JSONArray
import org.json.JSONObject

class CategoryListFragment : Fragment() {
    private val tag = CategoryListFragment::class.java.simpleName
    /**
     * Sent as "c_id" whenever it is non-empty. The value "-150" turns off scroll paging, and an
     * empty value makes resetAndReload skip its fetch.
     */
    private var categoryId: String = "0"
    private var gType: String = ""
    /**
     * Parsed with toInt in renderUI and preferred over the header's viewType, so it decides both
     * the layout manager and the header style.
     */
    private var rank: String? = null
    /**
     * Zero means "eref_id" is left out of the query.
     */
    private var erefId: Int = 0
    private var recommendation: String = ""
    private var filterData: String = ""
    /**
     * The value "fragmentContainerView" makes onViewCreated render pendingItems instead of
     * fetching.
     */
    var caller: String = "vAllActivity"
    private var gId: String = ""

    /**
     * Running count of items the server has returned. It is sent as "offset", and a value of 0
     * selects renderUI's first-page branch.
     */
    var offset: Int = 0
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var limit: Int = 15
    /**
     * getCategoryListData returns without a request while canLoad is false or isListCompleted is
     * true. It clears canLoad before each request, so scroll events that arrive before the
     * response do not start a second one.
     */
    var isListCompleted: Boolean = false
    var canLoad: Boolean = true
    /**
     * Only read for rank 6, where "37" selects three grid columns instead of two.
     */
    private var categoryType: String = ""

    lateinit var binding: CategoryListBinding
    private lateinit var viewModel: CategoryListViewModel
    /**
     * Null until the first page renders. clearList sets it back to null, so the next first page
     * builds a new adapter and redraws the header.
     */
    private var adapter: CategoryAdapter? = null
    private var pagerAdapter: BannerPagerAdapter? = null
    /**
     * When this is non-null at view creation, the separate fetchCategory request is skipped.
     */
    var headerData: CategoryHeader? = null
    /**
     * Assigned in setData and when the fragment is attached, so a fragment the system recreates
     * without setData still fetches.
     */
    private var context: Context? = null
    /**
     * Handed to adapter.setCategories. Later pages are appended to this list in place, and the
     * adapter is then only notified.
     */
    private var categories: ArrayList<CategoryItem>? = null
    private var pendingItems: ArrayList<CategoryItem>? = null

    /**
     * Measures the view at its laid-out width with unbounded height and gives the parent container
     * that height, so the container fits the whole list. It does nothing when the parent is not a
     * FragmentContainerView.
     */
    private fun matchContainerHeight(view: View) {
        val container = view.parent as? FragmentContainerView ?: return
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        container.layoutParams = container.layoutParams.apply { height = view.measuredHeight }
    }

    // Loads the next page once the scroll view reaches its bottom
    private fun onNestedScroll(v: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int) {
        // A categoryId of "-150" never pages by scrolling.
        if (categoryId != "-150")
            // i1 is the new scroll Y. The bottom is reached when it equals content height minus
            // viewport height; for example, a 3000 px child in an 1800 px view fires only at
            // exactly 1200.
            if (i1 == (v.getChildAt(0).measuredHeight - v.measuredHeight)) getCategoryListData()
    }

    /**
     * The position is the last index of categories, or 0 when categories is null.
     */
    private fun notifyLastItemInserted() = adapter?.notifyItemInserted(categories?.size?.minus(1) ?: 0)
    fun renderUI(list: ArrayList<CategoryItem>?, header: CategoryHeader?) {
        var list = list
        // Runs before the try block, so a rank that does not parse as an Int is not caught by the
        // handler below.
        val rnk = rank?.toInt() ?: header?.viewType ?: 0
        try {
            // Counted before filtering, so offset follows the server's position even when an item
            // is dropped.
            val received = list?.size ?: 0
            // Drops any item whose id, as text, equals gId; a null item or id compares as "null".
            list = list?.filter { it?.id.toString() != gId }?.let { ArrayList(it) }
            when(offset) {
                0 -> {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    // The layout manager is chosen only on the first page, from the rank worked
                    // out above.
                    setupLayoutManager(rnk)
                    // Items already in categories are kept and the new page is appended; otherwise
                    // the received list becomes categories.
                    if (categories?.isEmpty() == false) {
                        if (list != null) {
                            categories?.addAll(list)
                        }
                    } else {
                        categories = list
                    }
                    // The adapter and the header are set up only once per list. A later first-page
                    // render posts a single-item insert notification instead.
                    if (adapter == null) {
                        adapter = context?.let { CategoryAdapter(it) }
                        context?.let { mContext -> adapter?.setCategories(categories, rnk) }
                        binding.recyclerView.adapter = adapter
                        adapter?.attachScrollListener(binding.nestedScrollView)
                        updateHeader(rnk, header, categories)
                    } else {
                        binding.recyclerView.post {
                            notifyLastItemInserted()
                        }
                    }
                }
                else -> {
                    // Later pages are appended and the whole adapter is refreshed.
                    if (list != null) {
                        categories?.addAll(list)
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            // The offset advances by the items the server sent, dropped ones included. For example,
            // a first page of 15 items moves it from 0 to 15, and that value is sent as "offset" on
            // the next request.
            offset += received
            binding.lottieLoading.visibility = View.GONE
        } catch (e: Exception) {
            MiniAppManager.log(0, tag, "exception renderUI: " + e.message)
        }
    }

    private fun getCategoryListData() {
        MiniAppManager.log(4, tag, "getCategoryListData: $canLoad")
        MiniAppManager.log(4, tag, "isListCompleted: $isListCompleted")
        // Both flags are logged above before this guard decides whether to request.
        if (!canLoad || isListCompleted) return
        // The load-more card is shown and canLoad cleared before the request is built.
        binding.loadMoreCard.visibility = View.VISIBLE
        canLoad = false
        try {
            val queryParams = hashMapOf<String, String>()
            queryParams["limit"] = limit.toString()
            queryParams["offset"] = offset.toString()
            // Device manufacturer and model go with every request.
            queryParams["make"] = Build.MANUFACTURER
            queryParams["model"] = Build.MODEL
            if (categoryId.isNotEmpty() == true) {
                queryParams["c_id"] = categoryId
            }
            if (gId.isNotEmpty() == true) {
                queryParams["gid"] = gId
            }
            if (recommendation.isNotEmpty() == true) {
                queryParams["recom"] = recommendation
            }
            if (erefId != 0) {
                queryParams["eref_id"] = erefId.toString()
            }
            // An explicit filterData wins. Otherwise gType builds the filter, e.g. gType "3" gives
            // {"gmplat":["CLOUD"]} and any other non-empty gType gives {"gmplat":["HTML"]}.
            if (filterData.isNotEmpty() == true) {
                queryParams["fdata"] = filterData
            } else if (gType.isNotEmpty() == true) {
                val dataObject = JSONObject()
                val gamePlatform = if (gType == "3") "CLOUD" else "HTML"
                val array = JSONArray(listOf(gamePlatform))
                dataObject.put("gmplat", array)
                queryParams["fdata"] = dataObject.toString()
            }

            MiniAppManager.log(4, tag, "getCategoryListData queryParams: $queryParams")
            // Without a context, no request is made.
            context?.let {
                // Each call attaches a new observer bound to the view's lifecycle, which passes
                // the result to GetCategoryListObserver.
                viewModel.fetchByFilters(it, queryParams).observe(viewLifecycleOwner, GetCategoryListObserver(this))
            }
        } catch (e: Exception) {
            MiniAppManager.log(0, tag, "exception getCategoryListData: " + e.message)
        }
    }

    /**
     * Removal is announced for the old size before the adapter is dropped, so the RecyclerView
     * empties before the next first page builds a fresh adapter.
     */
    private fun clearList() {
        try {
            val size = categories?.size ?: 0
            categories?.clear()
            adapter?.notifyItemRangeRemoved(0, size)
            pagerAdapter?.notifyDataSetChanged()
            adapter = null
        } catch (e: Exception) {
            MiniAppManager.log(0, tag, "Exception clearList: " + e.message)
        }
    }

    /**
     * Shows the shimmer, empties the list and resets the gates and offset so the next fetch is a
     * first page. A recommendation-only list with an empty categoryId is cleared but not fetched
     * here.
     */
    fun resetAndReload() {
        binding.shimmerLayout.visibility = View.VISIBLE
        clearList()
        canLoad = true
        isListCompleted = false
        offset = 0
        if (categoryId.isNotEmpty()) {
            getCategoryListData()
        }
    }

    /**
     * Maps rank to a layout manager. Ranks 0 to 3 and 6 use grids, 5 and 7 use a fixed-height
     * vertical list, and any other rank uses a plain vertical list.
     */
    private fun setupLayoutManager(rnk: Int) {
        when (rnk) {
            1 -> {
                // Rank 1 also paints the scroll view background black.
                binding.nestedScrollView.setBackgroundColor(Color.parseColor("#000000"))
                layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.layoutManager = layoutManager
            }
            0, 2, 3 -> {
                layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.layoutManager = layoutManager
            }
            5, 7 -> {
                layoutManager = CustomLinearLayoutManager(context!!)
                (layoutManager as LinearLayoutManager).orientation = RecyclerView.VERTICAL
                binding.recyclerView.setLayoutManager(layoutManager)
                // Each row height is the screen height divided by 2.2, e.g. 2200 px gives 1000 px.
                var calculatedHeight = (resources.displayMetrics.heightPixels / 2.2).toInt()
                (layoutManager as CustomLinearLayoutManager).setFixedHeight(calculatedHeight)
            }
            6 -> {
                layoutManager = if(categoryType == "37") {
                    GridLayoutManager(context, 3)
                } else {
                    GridLayoutManager(context, 2)
                }
                binding.recyclerView.layoutManager = layoutManager
                // Rank 6 also removes the list's padding.
                binding.recyclerView.setPadding(0, 0, 0, 0)
            }
            else -> {
                layoutManager = LinearLayoutManager(context)
                (layoutManager as LinearLayoutManager).orientation = RecyclerView.VERTICAL
                binding.recyclerView.layoutManager = layoutManager
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The theme overlay is applied to the inflater's context before inflating, so the
        // binding's views pick it up.
        if (MiniAppManager.isDarkTheme()) {
            inflater.context.setTheme(R.style.ThemeOverlay_App_Dark)
        } else {
            inflater.context.setTheme(R.style.ThemeOverlay_App_Light)
        }
        binding = CategoryListBinding.inflate(inflater, container, false)

        // Only on recreation: the saved values replace whatever setData or the defaults left in
        // place.
        savedInstanceState?.let { bundle ->
            categoryId = bundle.getString("categoryId") ?: ""
            erefId = bundle.getInt("erefId")
            gType = bundle.getString("gType") ?: ""
            gId = bundle.getString("gId") ?: ""
            categoryId = bundle.getString("categoryId") ?: ""
            recommendation = bundle.getString("recomm") ?: ""
            filterData = bundle.getString("fData") ?: ""
            // getInt returns 0 for a missing key, so limit falls back to 0 rather than 15. The list
            // itself is not saved, so a restored fragment loads again from the first page.
            limit = bundle.getInt("limit")
            offset = 0
            // A missing caller becomes "", which sends onViewCreated down the fetch path.
            caller = bundle.getString("fragmentBeingCalledFrom") ?: ""
        }
        return binding.root
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Also set by setData. This keeps a context for fetching when the fragment was recreated
        // without it.
        this.context = activity
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout pass each time the fragment resumes.
        binding.root.requestLayout()
    }

    /**
     * rank, categoryType, headerData, pendingItems, the list and its offset are not saved. After
     * recreation they hold their defaults until setData runs again; the context comes back with
     * onAttach.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("categoryId", categoryId)
        outState.putInt("erefId", erefId)
        outState.putString("gType", gType)
        outState.putString("gId", gId)
        outState.putString("recomm", recommendation)
        outState.putString("fData", filterData)
        outState.putInt("limit", limit)
        outState.putString("fragmentBeingCalledFrom", caller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the view has its width before matchContainerHeight measures it.
        view.post { matchContainerHeight(view) }

        MiniAppManager.setLottieAnimation(binding.lottieAnimationProgress, "preloader%201.json")
        MiniAppManager.setLottieAnimation(binding.lottieNoDataAnimation, "EmptyList.json")
        // The view model and its repository are set up before any fetch below uses them. The
        // repository is only assigned when a context exists.
        viewModel = ViewModelProvider(this)[CategoryListViewModel::class.java]
        context?.let { viewModel.repository = CategoryRepository(it) }
        // The heading switches to the recommended-games title whenever recommendation is
        // non-empty.
        val headerTitle = if(recommendation.isNotEmpty() == true)  R.string.title_recommended_games else R.string.title_more_games
        binding.textHeading.text = context?.getString(headerTitle)
        // The category header is fetched only when setData did not supply one.
        if(categoryId.isNotEmpty() && headerData == null) {
            context?.let {
                viewModel.fetchCategory(it, categoryId).observe(viewLifecycleOwner, GetCategoryObserver(this))
            }
        }
        // List work starts only when there is a category or a recommendation to query.
        if (((categoryId.isNotEmpty() || recommendation.isNotEmpty()) == true)) {
            if (caller == "fragmentContainerView") {
                // With that caller no request is made here. An empty pendingItems leaves the
                // shimmer up until a scroll fetch or a reset.
                if(pendingItems != null && pendingItems?.isNotEmpty() == true) {
                    binding.shimmerLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    renderUI(pendingItems, headerData)
                }
            } else {
                getCategoryListData()
            }
        }
        // The scroll listener is attached last and drives every further page through
        // onNestedScroll.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int -> onNestedScroll(v, i, i1, i2, i3) }
    }
    /**
     * The header's subtitle fills the title, its description fills the subtitle, and the literal
     * text "null" counts as missing.
     */
    private fun updateHeader(rnk: Int, header: CategoryHeader?, list: ArrayList<CategoryItem>?) {
        val title = header?.subtitle?:""
        val subTitle = header?.description?:""
        val impPath = header?.image?:""
        when (rnk) {
            // Rank 1 hides the text and image and shows a banner pager built from the list items,
            // with tabs tied to the pager.
            1 -> {
                binding.headerImage.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textSubtitle.visibility = View.GONE
                binding.textTitle.setTextColor(Color.parseColor("#CBCBCB"))
                binding.textSubtitle.setTextColor(Color.parseColor("#dddddd"))
                binding.tabLayout.setupWithViewPager(binding.viewPager, true)
                if(list?.isNotEmpty() == true) {
                    binding.bannerLayout.visibility = View.VISIBLE
                    pagerAdapter = context?.let { context -> BannerPagerAdapter(context, list) }
                    pagerAdapter?.notifyDataSetChanged()
                    binding.viewPager.adapter = pagerAdapter
                }
            }
            // Ranks 2 to 4 show whichever of title, subtitle and image the header provides.
            2, 3, 4 -> {
                binding.bannerLayout.visibility = View.GONE
                if(title.isNotEmpty() == true && title != "null") {
                    binding.textTitle.visibility = View.VISIBLE
                    binding.textTitle.text = title
                }

                if(subTitle.isNotEmpty() == true && subTitle != "null") {
                    binding.textSubtitle.visibility = View.VISIBLE
                    binding.textSubtitle.text = subTitle
                }

                if (impPath.isNotEmpty() == true) {
                    binding.headerImage.visibility = View.VISIBLE
                    if (impPath.isNotEmpty()) {
                        // RGB_565 decoding, a center crop and 4 px rounded corners, with the
                        // placeholder used while loading and on error, and all variants kept in
                        // the disk cache.
                        val request = Glide.with(this).load(impPath).format(DecodeFormat.PREFER_RGB_565).centerCrop()
                        val roundedRequest = request.apply(RequestOptions().encodeQuality(80))
                        val options = RequestOptions().transform(RoundedCorners(4))
                        val placeholder = R.drawable.placeholder_game
                        roundedRequest
                            .apply(options.error(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .placeholder(placeholder)
                            .into(binding.headerImage)
                    }
                }
            }

            else -> {
                // Every other rank hides the banner, both texts and the image.
                binding.bannerLayout.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textSubtitle.visibility = View.GONE
                binding.headerImage.visibility = View.GONE
            }
        }
    }
    /**
     * Only stores values and never fetches itself. It must run before the view is created for
     * onViewCreated to use them, and it is not restored after recreation.
     */
    fun setData(categoryData: CategoryData, fragmentBeingCalledFrom: String = "", items: ArrayList<CategoryItem>? = null) {
        MiniAppManager.log(4, tag, "setData from: " + fragmentBeingCalledFrom)
        context = categoryData.context

        categoryId = categoryData.categoryId
        erefId = categoryData.erefId
        gType = categoryData.gameType
        gId = categoryData.gameId
        recommendation = categoryData.isRecommended
        filterData = categoryData.filterData
        // Rendered at view creation only when the caller is "fragmentContainerView".
        pendingItems = items
        caller = fragmentBeingCalledFrom
        rank = categoryData.viewType
        categoryType = categoryData.parentViewType
        headerData = categoryData.categoryDetailsResponse
    }
}
