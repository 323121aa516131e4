/*
 * Fragment that loads one slider by id and shows its entries in a RecyclerView. initialize must
 * store the context and slider id before the view is created. onCreateView builds the binding by
 * hand, and onViewCreated sets up the view model's repository. It then queues the sliders request,
 * whose callback fills a LiveData. The fragment observes that LiveData and calls renderUI, which
 * picks a layout manager from the response's view type and attaches the adapter.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import app.util.MiniAppManager

class SliderListFragment : Fragment() {
    private val TAG = SliderListFragment::class.java.simpleName
    lateinit var binding: SliderListBinding
    private lateinit var sliderListViewModel: SessionViewModel2

    /**
     * Stored context, set only through initialize; while it is null, renderUI does nothing and no
     * repository is assigned.
     */
    private var context: Context? = null
    /**
     * Slider to request; it stays 0 unless initialize sets it.
     */
    private var sliderId = 0

    companion object {
        const val defaultViewType = 0

        @JvmStatic
        fun initialize(fragment: SliderListFragment, context: Context, sliderId: Int) {
            fragment.context = context
            fragment.sliderId = sliderId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (MiniAppManager.utils.isFirstRun()) {
            // The theme is set on the inflater's context before inflating, so the layout's themed
            // attributes take it.
            inflater.context.setTheme(R.style.DarkTheme)
        } else {
            inflater.context.setTheme(R.style.LightTheme)
        }
        val view = inflater.inflate(R.layout.slider_list, container, false)
        // Look up each child view; the id of the first missing one is reported
        var id = R.id.loadingAnimation
        val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (loadingAnimation != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.shimmerLayout
                val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                if (shimmerLayout != null) {
                    binding = SliderListBinding(
                        view as ConstraintLayout,
                        loadingAnimation,
                        recyclerView,
                        shimmerLayout
                    )
                    return binding.root
                }
            }
        }
        // id still holds the last ID looked up, which is the first one that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingAnimation.setAnimation("home_loading.json")
        binding.loadingAnimation.visibility = View.VISIBLE

        // The view model is scoped to this fragment, so it survives configuration changes.
        sliderListViewModel = ViewModelProvider(this).get(SessionViewModel2::class.java)

        context?.let {
            // This replaces the repository on every view creation that has a context; without a
            // context, whatever the view model already holds is used.
            sliderListViewModel.sessionState = ProviderHolder2(it)
        }

        val sliderListRepository = sliderListViewModel.sessionState
        val sliderLiveData = MutableLiveData<SliderResponseItem?>()
        sliderListRepository.secondaryService.getSliders(sliderId)
            .enqueue(SliderListCallback(sliderLiveData))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // response is ignored, so the loading animation keeps showing.
        sliderLiveData.observe(viewLifecycleOwner) { response ->
            response?.let { renderUI(it) }
        }
    }

    fun setLayoutManager(context: Context, viewType: Int) {
        MiniAppManager.utils.logMessage(4, TAG, "viewtype: $viewType")
        // For example, viewType 14 or 17 gives a three-column grid, defaultViewType (0) gives two
        // columns, and 24 or any other value gives a vertical list.
        when (viewType) {
            14, 17 -> {
                val layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.layoutManager = layoutManager
            }
            24-> {
                val layoutManager = LinearLayoutManager(context)
                binding.recyclerView.layoutManager = layoutManager
            }
            defaultViewType -> {
                val layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.layoutManager = layoutManager
            }

            else -> {
                val layoutManager = LinearLayoutManager(context)
                binding.recyclerView.layoutManager = layoutManager
            }
        }
    }

    fun renderUI(data: SliderResponseItem) {
        try {
            // Without a context nothing is hidden or shown, so the loading state remains.
            context?.let { con ->
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.recyclerView.setVisibility(View.VISIBLE)

                val adapter = ActionListAdapter()
                // The layout manager is set before the adapter is attached, so the first layout
                // pass uses the chosen arrangement.
                setLayoutManager(con, data.viewType)
                adapter.setup(con, data.details, data.viewType, sliderId)
                binding.recyclerView.adapter = adapter
            }
        } catch (e: Exception) {
            // Any exception during binding is only logged, which can leave the views partly
            // updated.
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "exception renderUI: ${e.message}"
            )
        }
    }
}
