/*
 * Shows a three-column grid of leaderboard entries supplied through leaderBoardItems, or an empty
 * state when there are none. onCreateView inflates and binds the layout. onViewCreated prepares
 * the empty-state animation and text, then chooses between the empty layout and the list. On the
 * list path, the entry whose name matches the last played game id is moved to the front before the
 * adapter is attached. After the first layout pass, fixContainerHeight sizes an enclosing
 * FragmentContainerView to the content's measured height.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.MiniAppManager

class LeaderboardFragment: Fragment() {
    /**
     * Assigned in onCreateView; onViewCreated and onResume depend on it being set first.
     */
    private lateinit var binding: LeaderboardBinding
    /**
     * Assigned in onAttach, which runs before the view callbacks that read it.
     */
    private lateinit var context: Context
    /**
     * Must be assigned before onViewCreated runs; null or empty selects the empty layout. On the
     * list path it is reordered in place.
     */
    var leaderBoardItems: ArrayList<LeadersItem?>? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        this.context = activity
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val root = inflater.inflate(LayoutIds.LAYOUT_LEADERBOARD, container, false)
        
        binding = LeaderboardBinding.bind(root)
        
        return binding.root
    }
    
    // Automatically adjusts container height based on content
    private fun fixContainerHeight(view: View) {
        // This only acts when the direct parent is a FragmentContainerView; any other parent is
        // left unchanged.
        val parent = view.parent
        if (parent is FragmentContainerView) {
            val layoutParams = parent.layoutParams
            
            // Measure the view to get its desired height
            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            // Width is pinned to the current width and height is unconstrained, so measuredHeight
            // is the content's full natural height at that width.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            
            // Set container height to match content
            layoutParams.height = view.measuredHeight
            parent.layoutParams = layoutParams
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Force layout update when fragment becomes visible
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Resize the container once the view has been laid out
        view.post {
            fixContainerHeight(view)
        }
        
        binding.shimmerLayout.visibility = View.VISIBLE
        MiniAppManager.utils.loadLottieAnimation(binding.lottieNoData, "EmptyList.json")
        binding.titleText.text = context.getString(StringIds.STRING_NO_DATA)
        binding.shimmerLayout.visibility = View.GONE
        
        // Force layout update after visibility changes
        binding.root.requestLayout()
        
        if (leaderBoardItems.isNullOrEmpty()) {
            // Force layout update to ensure content is properly sized
            binding.root.requestLayout()
            binding.emptyLayout.visibility = View.VISIBLE
            
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            val currentGameId = MiniAppManager.utils.lastGameId
            // Only the first entry whose name equals lastGameId moves; for example, [A, B, C] with
            // B matching becomes [B, A, C]. With no match, the order is unchanged.
            val matchingItem = leaderBoardItems?.firstOrNull { it?.name == currentGameId }

            if (matchingItem != null) {
                leaderBoardItems?.remove(matchingItem)
                leaderBoardItems?.add(0, matchingItem)
            }
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isNestedScrollingEnabled = true
            if (leaderBoardItems != null) {
                // The adapter is created empty, then given the context and the real items, and
                // refreshed with notifyDataSetChanged before it is attached.
                val leaderBoardsAdapter = LeaderBoardsAdapter(emptyList()).apply {
                    context = this@LeaderboardFragment.context
                    items = leaderBoardItems!!
                    notifyDataSetChanged()
                }
                
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.adapter = leaderBoardsAdapter
            }
        }
    }
}
