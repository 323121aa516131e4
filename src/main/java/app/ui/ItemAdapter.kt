/*
 * Drives a RecyclerView of mixed home-screen rows, picking a holder class for each item from its
 * viewType, which may be an Int or a String. getItemViewType turns that value into an Int code:
 * Int values pass through, the five known String codes become 1001 to 1009, and anything else
 * becomes 14. onCreateViewHolder builds the holder for that code, and bindHolder reads the raw
 * viewType again to pick the holder's bind method, so the three switches must stay in step. One
 * video holder at a time is tracked in activeHolder: it is set during binding, played or paused
 * from a host scroll view through setScrollListener, and cleared when recycled.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager

/**
 * items is the caller's list itself and is read by position on every count, type and bind call, so
 * changes to it need the usual RecyclerView notify calls before the list reflects them; pid is
 * only forwarded to SectionItemHolder rows.
 */
class ItemAdapter(fragment: GamesHomeFragment, val context: Context, val items: ArrayList<MainResponseItem>, val pid:String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as the base Fragment type and handed to the holders for codes 9, 14, 25, 28, 41 to 44
     * and the fallback branch, which take a fragment as their first constructor argument.
     */
    val fragment:Fragment=fragment
    /**
     * Only one video holder is tracked: each bind of a code-40 row overwrites this, so with two
     * video rows bound only the later one is resumed or paused by scrolling. Null until the first
     * code-40 bind and again after that holder is recycled.
     */
    var activeHolder: VideoPlayerViewHolder? = null
    /**
     * Call with the scroll view that hosts the list; View.setOnScrollChangeListener keeps a single
     * listener, so this replaces any listener set earlier on that view.
     */
    fun setScrollListener(scrollView: NestedScrollView) {
        // Runs on every scroll step, so playback is toggled repeatedly while scrolling; the scroll
        // offsets passed in are ignored and only the video view's current on-screen state matters.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Resume the active video while it is visible on screen, pause it otherwise
            if (activeHolder?.videoView?.let { MiniAppManager.utils.isTopmostVisible(it,5) } == true) {
                activeHolder?.resumePlayback()

            } else {
                // Also reached when no video holder is active; the safe call then makes this do
                // nothing.
                activeHolder?.pausePlayback()
            }
        })
    }
    /**
     * Dispatches on the raw viewType rather than on the holder's own type, then checks the
     * holder's class before calling its bind method; if the holder built for the position is of
     * another class, nothing is bound and the row keeps its previous content. Any exception from a
     * bind call, including an out-of-range position, is caught and only logged, so a failing row
     * shows stale or empty content instead of crashing.
     */
    fun bindHolder(holder: BaseItemViewHolder, position: Int) {
        try {
            // Int and String cases share one when, so matching is by equality: Int 1 and String
            // "1" are different values, and an unlisted String goes to else.
            when (items[position].viewType) {
                0 -> {
                    if(holder is MainResponseViewHolder7) {
                        holder.bindMainResponse(items[position], position)
                    }
                }
                1 -> {
                    if(holder is MainResponseViewHolder5) {
                        holder.bind(items[position], position)
                    }
                }

                2 -> {
                    if(holder is MainResponseViewHolder6) {
                        holder.bindResponse(items[position], position)
                    }
                }
                3 -> {
                    if(holder is ResponseItemViewHolder2) {
                        holder.bind(items[position], position)
                    }
                }
                4 -> {
                    if(holder is SectionViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                5 -> {
                    if(holder is ArenaHeaderViewHolder) {
                        holder.bindResponse(items[position], position)
                    }
                }
                // Codes 6, 21, 22 and 26 all use ContentViewHolder with the same bind call.
                6->{
                    if(holder is ContentViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                // Codes 7 and 8 both bind a GridSectionViewHolder, and onCreateViewHolder builds
                // that class for both.
                7->{
                    if(holder is GridSectionViewHolder) {
                        holder.bindItems(items[position], position)
                    }
                }
                8 -> {
                    if(holder is GridSectionViewHolder) {
                        holder.bindItems(items[position], position)
                    }
                }
                9 -> {
                    if(holder is ViewType9ViewHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }
                10 -> {
                    if(holder is HomeSectionHolder) {

                        holder.bindMainResponse(items[position], position)
                    }
                }
                11 -> {
                    if(holder is ListSectionViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                12 -> {
                    if(holder is MainResponseHolder) {
                        holder.bindResponse(items[position], position)
                    }
                }
                13 -> {
                    if(holder is GameListViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                14 -> {
                    if(holder is TabRowViewHolder) {
                        holder.bindItem(items[position], position)
                    }
                }
                15 -> {
                    if(holder is ResponseItemHolder) {
                        holder.bindItem(items[position], position)
                    }
                }
                16 -> {
                    if(holder is MainResponseViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                17 -> {
                    if(holder is ItemViewHolder4) {
                        holder.bind(items[position], position)
                    }
                }
                18 -> {
                    if(holder is AdSpotViewHolder2) {
                        holder.bindAdSpot(items[position], position)
                    }
                }
                19 -> {
                    if(holder is ResponseItemViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                20 -> {
                    if(holder is ResultsGridHolder) {
                        holder.bindResults(items[position], position)
                    }
                }
                21->{
                    if(holder is ContentViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                22->{
                    if(holder is ContentViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                23 -> {
                    if(holder is TournamentSectionViewHolder) {
                        holder.bindItem(items[position], position)
                    }
                }
                24 -> {
                    if(holder is DetailSectionHolder) {
                        holder.bind(items[position], position)
                    }
                }
                25 -> {
                    if(holder is ViewType25ViewHolder) {
                        holder.bindMainResponse(items[position], position)
                    }
                }
                26->{
                    if(holder is ContentViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                27->{
                    if(holder is HomeSectionHolder2) {
                        holder.bind(items[position], position)
                    }
                }
                28-> {
                    if (holder is TabbedSectionViewHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }
                29->{
                    if(holder is MediaItemViewHolder) {
                        holder.bindItem(items[position], position)
                    }
                }

                // Code 30 has no branch here; such an item falls into else below.
                31 -> {
                    if(holder is AdSpotViewHolder) {
                        holder.bindAdSpot(items[position], position)
                    }
                }
                32->{
                    if(holder is AdViewHolder2) {
                        holder.bind(items[position], position)
                    }
                }
                33->{
                    if(holder is AdViewHolder) {
                        holder.bindAd(items[position], position)
                    }
                }
                // SectionItemHolder receives pid and the row's code as its third argument instead
                // of the position; the 34 and 35 branches differ only in that number.
                34->{
                    if(holder is SectionItemHolder) {
                        holder.bindSection(items[position],pid,34)
                    }
                }
                35 -> {
                    if(holder is SectionItemHolder) {
                        holder.bindSection(items[position],pid,35)
                    }
                }
                36 -> {
                    if(holder is MainResponseViewHolder2) {
                        holder.bindResponse(items[position], position)
                    }
                }
                37 -> {
                    if(holder is MainResponseViewHolder3) {
                        holder.bindMainResponse(items[position], position)
                    }
                }
                // Binding a video row makes it the active holder. Example: rows 3 and 9 are both
                // code 40; after binding 3 and then 9, activeHolder is row 9's holder, and
                // recycling row 3 releases its player but leaves activeHolder on row 9.
                40->{
                    if(holder is VideoPlayerViewHolder) {
                        holder.bind(items[position], position)
                        activeHolder=holder
                    }
                }
                41->{
                    if(holder is FragmentItemHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }
                // Codes 41 to 44 are all FragmentItemHolder rows bound the same way.
                42->{
                    if(holder is FragmentItemHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }
                43->{
                    if(holder is FragmentItemHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }
                44->{
                    if(holder is FragmentItemHolder) {
                        holder.bindMainItem(items[position], position)
                    }
                }

                "C1"->{
                    // Reached for the String "C1", which getItemViewType maps to 1001 so that
                    // onCreateViewHolder builds a MainResponseViewHolder4.
                    if(holder is MainResponseViewHolder4) {
                        holder.bindMainResponse(items[position], position)
                    }
                }
                "C2"->{
                    if(holder is MainItemViewHolder) {
                        holder.bind(items[position], position)
                    }
                }
                "C4"->{
                    if(holder is HorizontalListHolder) {
                        holder.bindItems(items[position], position)
                    }
                }
                "C8"->{
                    if(holder is ResultCardHolder) {
                        holder.bind(items[position], position)
                    }
                }

                "HB1"->{
                    // "HB1" maps to 1009, whose holder is built from the hand-made ItemBinding in
                    // onCreateViewHolder.
                    if(holder is ItemViewHolder2) {
                        holder.bindItem(items[position], position)
                    }
                }

                else ->{
                // Catches unlisted Int codes such as 30, 38 or 39 and unknown Strings; both reach
                // onCreateViewHolder's fallback (an Int like 30 directly, a String as 14), which
                // builds a TabRowViewHolder, so this branch binds it.
                if(holder is TabRowViewHolder) {
                    holder.bindItem(items[position], position)
                }
            }

            }
        }catch (exc:Exception){
            // Logged at level 1 with the adapter's simple class name; a null exception message is
            // concatenated as the text "null".
            MiniAppManager.utils.logMessage(1,ItemAdapter::class.java.simpleName,"Exception onBindViewHolder: "+exc.message)
        }

    }

    /**
     * Runs for every recycled holder; the cast in onViewRecycled throws for a holder that is not a
     * BaseItemViewHolder before this method is reached.
     */
    fun releaseHolder(holder: BaseItemViewHolder){
        // Forwards to the base adapter's hook, because the override in onViewRecycled replaces it.
        super.onViewRecycled(holder)
        try {
            // Only VideoPlayerViewHolder gets cleanup here; other holder types pass through
            // untouched.
            if (holder is VideoPlayerViewHolder) {
                // Both branches release the player; the active one also clears activeHolder so the
                // scroll listener stops resuming or pausing a recycled holder that may later be
                // rebound to another row.
                if(holder==activeHolder){
                    holder.releasePlayer()
                    activeHolder=null
                }else{
                    holder.releasePlayer()
                }
            }
        }catch (exc:Exception){
            // Logged at level 0, unlike bind failures at level 1; if releasePlayer throws for the
            // active holder, activeHolder stays set because the assignment after it is skipped.
            MiniAppManager.utils.logMessage(0,ItemAdapter::class.java.simpleName,"Exception onViewRecycled: "+exc.message)
        }


    }



    /**
     * Also the upper bound for positions passed to getItemViewType and bindHolder.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps the raw viewType to the Int code onCreateViewHolder switches on. Examples: Int 12 stays
     * 12, "C8" becomes 1008, "HB1" becomes 1009, and "Z" or a non-Int number becomes 14.
     */
    override fun getItemViewType(position: Int): Int {
        // Returns 14, the TabRowViewHolder code, for an empty list.
        return if(items.isNotEmpty()) {
        when(items[position].viewType){
            is Int->{
                 // The is branch makes this cast succeed; an Int with no branch in
                 // onCreateViewHolder, such as 30, still ends in its else.
                 items[position].viewType as Int
            }
            "C1"-> 1001
            "C2"-> 1002
            "C4"-> 1004
            "C8"-> 1008
            "HB1"-> 1009
            else-> 14
        }
        }else{
            14
        }
    }

    /**
     * Every holder from onCreateViewHolder must extend BaseItemViewHolder, or this cast throws
     * before bindHolder's try block can catch anything.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       bindHolder(holder as BaseItemViewHolder,position)
    }

    /**
     * Switches on the code from getItemViewType, never on the raw item, so one class can serve
     * several codes (6, 21, 22, 26; 7, 8; 34, 35; 41 to 44). Most rows inflate through
     * ItemViewInflater with the parent, and every holder also gets the adapter's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0->{
                MainResponseViewHolder7(
                        ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                        context
                    )
            }
            1->{
                MainResponseViewHolder5(ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context)
            }
            2->{
                MainResponseViewHolder6(ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context)
            }

            3->{
                ResponseItemViewHolder2(ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                context)
            }

            4->{
                SectionViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            5->{
                ArenaHeaderViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            6->{
                ContentViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            7->{
                GridSectionViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            8->{
                GridSectionViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            9->{
                ViewType9ViewHolder(fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            10->{
                HomeSectionHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            11->{
                ListSectionViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            12->{
                MainResponseHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            13->{
                GameListViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            14->{
                TabRowViewHolder(
                    fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            15->{
                ResponseItemHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            16->{
                MainResponseViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            17 -> {
                ItemViewHolder4(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            // Builds the item binding by hand: it inflates LayoutIds.item without attaching it to
            // the parent, as RecyclerView requires, casts the root to ConstraintLayout and looks
            // up the frame container child. The cast throws if the root is another view class, and
            // a missing frame raises NullPointerException naming the resource.
            18->{
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item, parent, false)
                val layout = view as ConstraintLayout
                val frameId = IdRes.frameContainer
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, frameId)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(frameId))
                // The same ConstraintLayout fills both of the first two binding arguments.
                AdSpotViewHolder2(
                    ItemBinding(layout, layout, frame),
                    context
                )
            }

            19 -> {
                ResponseItemViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            20->{
                ResultsGridHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            21->{
                ContentViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            22->{
                ContentViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            23->{
                TournamentSectionViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            24->{
                DetailSectionHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            25->{
                ViewType25ViewHolder(fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            26->{
                ContentViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }
            27->{
                HomeSectionHolder2(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }

            28 -> {
                TabbedSectionViewHolder(
                    fragment,ItemViewInflater.inflate(parent, parent, "inflate(...)"),context
                )
            }

            29 -> {
                MediaItemViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }



            31->{
                // Codes 31 to 33 share the FrameGridBinding layout and differ only in the holder
                // class that wraps it.
                val binding: FrameGridBinding = FrameGridBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdSpotViewHolder(binding,context)
            }
            32->{
                val binding: FrameGridBinding = FrameGridBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder2(binding,context)
            }
            33->{
                val binding: FrameGridBinding = FrameGridBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder(binding,context)
            }
            34->{
                // Codes 34 and 35 build the same SectionItemHolder; bindHolder tells them apart
                // through bindSection's code argument.
                val binding: SectionItemBinding = SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                SectionItemHolder(binding,context)
            }
            35 -> {
                val binding: SectionItemBinding =
                    SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                SectionItemHolder(binding, context)
            }

            36->{
                MainResponseViewHolder2(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            37-> {
                MainResponseViewHolder3(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            // The holder built here becomes activeHolder only once bindHolder runs for it.
            40->{
                VideoPlayerViewHolder(
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"), context
                )
            }

            41->{
                FragmentItemHolder(
                    fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            42->{
                FragmentItemHolder(
                    fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            43->{
                FragmentItemHolder(fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }
            44->{
                FragmentItemHolder(fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }


            // Reached for "C1", "C2", "C4", "C8" and "HB1" through getItemViewType, and also for
            // any item whose Int viewType equals one of these codes; each uses its own generated
            // view binding.
            1001->{
                MainResponseViewHolder4(
                    PagedBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ), context
                )
            }
            1002->{
                MainItemViewHolder(
                    MainItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ), context
                )
            }
            1004->{
                HorizontalListHolder(
                    FeedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ), context
                )
            }
            1008->{
                ResultCardHolder(
                    ChallengeCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    ), context
                )
            }
            // Same hand-built ItemBinding as code 18, but wrapped in ItemViewHolder2 for "HB1"
            // rows.
            1009->{
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item, parent, false)
                val layout = view as ConstraintLayout
                val frameId = IdRes.frameContainer
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, frameId)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(frameId))
                ItemViewHolder2(
                    ItemBinding(layout, layout, frame),
                    context
                )
            }


            else->{
                // Fallback for any code without a branch, including 14 from unknown or empty-list
                // viewTypes and unlisted Ints such as 30; bindHolder's else branch binds it.
                TabRowViewHolder(
                    fragment,
                    ItemViewInflater.inflate(parent, parent, "inflate(...)"),
                    context
                )
            }


        }

    }


    /**
     * Delegates so that video players are released and activeHolder is cleared whenever a row's
     * holder goes back to the pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
       releaseHolder(holder as BaseItemViewHolder)
    }



}
