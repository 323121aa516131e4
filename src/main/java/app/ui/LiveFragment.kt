/*
 * Hosts a child MainFragment inside a fixed container and chooses a REPLICA or PROD environment
 * from a stored preference when attached. The child is committed from onResume only once, and only
 * after a last played game has been recorded. At that point any pending user JSON is taken into
 * watchData and cleared from MiniAppManager. onDestroyView later removes the child through the
 * same transaction object.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import app.sdk.util.Environment
import app.util.MiniAppManager
import org.json.JSONObject
import showcase.ui.MainFragment

class LiveFragment : Fragment() {

	lateinit var appTracker: AppTracker
	lateinit var environment: Environment
	private var watchPending: Boolean = true
	private val tag = LiveFragment::class.java.simpleName
	var watchData: JSONObject? = null
	/**
	 * The child's event sink wraps both this fragment and the child itself.
	 */
	private var jioLiveFragment = MainFragment().apply {
		eventSink = AnalyticsTracker(this@LiveFragment, this)
	}

	// Declare a variable for the fragment transaction
	private lateinit var fragmentTransaction: FragmentTransaction

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A stored value of r or s selects REPLICA; any other value, or none, selects PROD.
		environment = if (MiniAppManager.utils.getDataFromSP(context, MiniAppManager.utils.getEnvKey(), MiniAppManager.PrefType.STRING) == "r" ||
			MiniAppManager.utils.getDataFromSP(context, MiniAppManager.utils.getEnvKey(), MiniAppManager.PrefType.STRING) == "s") {
			Environment.REPLICA
		} else {
			Environment.PROD
		}
		appTracker = AppTracker.getInstance(context)
		AppTracker(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val root: View = inflater.inflate((LayoutIds.C), container, false)
		// The layout must contain the container that hosts the live fragment
		val containerId = IdRes.ab
		// findChildViewById returns null when the container is absent, so view creation fails at
		// once with the resource name of the missing id.
		if (ViewBindings.findChildViewById<FrameLayout>(root, containerId) == null) {
			val resourceName = root.resources.getResourceName(containerId)
			throw NullPointerException("Missing required view with ID: ".plus(resourceName))
		}
		return root as ConstraintLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// fragmentTransaction is assigned only in onResume, so if the child was never committed,
		// the lateinit read throws here and the error is logged instead of crashing.
		try { // Remove the Fragment from the FragmentManager
			fragmentTransaction.remove(jioLiveFragment)
		} catch (e: Exception) {
			MiniAppManager.utils.logMessage(0, tag, "exception onDestroyView: " + e.message)
		}
	}

	override fun onResume() {
		super.onResume()
		try {
			// watchPending stays true until a last played game exists, so every resume before that
			// checks again, and no resume after it commits again.
			if (watchPending) {
				if (MiniAppManager.utils.getLastPlayedGame().isNotEmpty()) {
					watchPending = false
					if (MiniAppManager.utils.getUserJson() != null) {
						watchData = MiniAppManager.utils.getUserJson()
						MiniAppManager.utils.setUserJson(null)
					}
					MiniAppManager.utils.logMessage(Log.INFO, tag, "watchDL: $watchData")
					val childFragmentManager = childFragmentManager
					fragmentTransaction = childFragmentManager.beginTransaction()
					fragmentTransaction.replace((IdRes.ab), jioLiveFragment, "jioLiv")
					fragmentTransaction.commit()
				}
			}
		} catch (ignored: Exception) {
			Toast.makeText(context, "Something went wrong!!", Toast.LENGTH_SHORT).show()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// onViewCreated runs before onResume and only reads the JSON without clearing it, so
		// onResume reads the same value again and then clears it.
		if (MiniAppManager.utils.getUserJson() != null) {
			watchData = MiniAppManager.utils.getUserJson()
		}
	}
}
