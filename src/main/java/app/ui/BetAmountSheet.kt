/*
 * A bottom sheet where the user picks a value on a seek bar and sees the prize breakup for that
 * value. The host calls configure before the sheet is shown. onCreateView inflates the layout and
 * builds the binding. onViewCreated then sets up the bar and either lists the stored participants'
 * rewards or requests a computed distribution, after which a ProgressSeekListener handles bar
 * changes. When notifyOnDismiss is set, dismissing the sheet writes progress and selectedValue
 * back to the hosting UGT.
 */
package app.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.UtilApi
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import androidx.viewbinding.ViewBindings

internal class BetAmountSheet : BottomSheetDialogFragment() {
    internal lateinit var binding: BetAmountSheetBinding
    internal lateinit var ugtViewModel: TournamentViewModel2
    var maxValue = 0
    internal var participants : ArrayList<RankRewardItem?>? = null
    internal var currency : String = ""
    var selectedValue = 0
    var progress = 0
    internal var notifyOnDismiss = false
    /**
     * This is the lowest bar value. On API 26 and later it becomes the SeekBar minimum; on older
     * devices it is kept only by raising progress up to it.
     */
    private val minProgress = 2
    val minValue get() = minProgress
    var amount = 0
    var limit = 0
    var ready = false
    /** Whether the hosted tournament is ready: the prize breakup then lists the current participants' rewards. */
    fun isReady() = ready
    var locked = false
    val mainHandler = Handler(Looper.getMainLooper())
    internal var betOptions : ArrayList<RankRewardItem2?>? = null
    internal var rewardOptions : ArrayList<RankRewardItem?>? = null
            /**
             * configure only stores the values and checks none of them. It has to run before the
             * view is created, because onViewCreated reads these fields to set up the bar and to
             * choose how rewards are shown.
             */
            internal fun configure(max : Int,selected: Int,list : ArrayList<RankRewardItem?>?,mCurrency : String,mAmount : Int,mProgress : Int,mLimit : Int,mReady : Boolean,locked : Boolean,notify: Boolean) {
                maxValue = max
                selectedValue = selected
                participants = list
                currency = mCurrency
                amount = mAmount
                progress = mProgress
                limit = mLimit
                ready = mReady
                this.locked = locked
                notifyOnDismiss = notify
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.O, container, false)
        // Every required child is looked up in turn; the first missing one is reported
        var id: Int
        // The do/while(false) runs once and exists only so that break can leave it. id keeps the
        // last ID looked up, and the code after the loop names that ID in the error. Only five of
        // the found views are kept in the binding; the others just have to exist.
        do {
            id = IdRes.c1
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) break
            id = IdRes.m2
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) == null) break
            id = IdRes.u4
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = IdRes.W6
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = IdRes.v8
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = IdRes.L8
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = IdRes.B9
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = IdRes.Q8
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = IdRes.da
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break
            id = IdRes.aa
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break
            id = IdRes.vc
            val dialogBar = ViewBindings.findChildViewById<SeekBar>(view, id) ?: break
            id = IdRes.Yc
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = IdRes.Zc
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = IdRes.ad
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = IdRes.lg
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = IdRes.Eg
            val progressText = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = IdRes.oe
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) break
            id = IdRes.pe
            val selected = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            // The layout's root must be a CardView, otherwise this cast throws.
            val root = view as CardView
            binding=BetAmountSheetBinding(root,layout,dialogBar,progressText,selected)
            return root
        } while (false)
        // This point is reached only through break. getResourceName turns the numeric ID into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // notifyOnDismiss comes from configure. The host context must be a UGT, otherwise the cast
        // throws ClassCastException.
        if(notifyOnDismiss) {
            val host = context
            if (host != null) {
                val ugt = host as UGT
                ugt.teamSize = progress
                ugt.binding.selectedValueText.text = selectedValue.toString()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressText.text = progress.toString()
        binding.bar.max = maxValue

        // SeekBar.setMin exists only from API 26. Older devices have a fixed minimum of 0, so
        // there the progress is raised instead.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            binding.bar.min = minProgress
        } else if (binding.bar.progress < minProgress) {
            binding.bar.progress = minProgress
        }
        // Example: with progress 0 and a max of 10, the thumb sits at 2 while progressText still
        // shows 0.
        binding.bar.progress = maxOf(progress, minProgress)
        binding.selectedText.text = selectedValue.toString()
        // The view model is scoped to the activity, so other fragments of that activity share the
        // same instance.
        activity?.let { ugtViewModel = ViewModelProvider(it)[TournamentViewModel2::class.java] }
        context?.let { ugtViewModel.initRepository(it) }
        // At the full value the stored participant list is shown directly: one inflated row per
        // entry, with "#" plus the rank and the first reward's currencyValue. A null entry or a
        // missing reward is shown as the text "null".
        if(progress==maxValue) {
            participants?.forEach {
                val item = LayoutInflater.from(context).inflate(LayoutIds.G0,null)
                val rank = item.findViewById<TextView>(IdRes.Ug)
                rank.text = "#"+it?.rank
                val reward = item.findViewById<TextView>(IdRes.gf)
                val value = it?.reward?.get(0)?.currencyValue
                reward.text = value.toString()
                binding.layout.addView(item)
            }
        }
        else {
            binding.bar.progress = maxOf(progress, minProgress)
            context?.let {
                // Below the full value, the distribution is requested for the current settings and
                // PrizeBreakupCallback receives the result. Without a context, nothing is
                // requested.
                UtilApi.fetchAutoRewardDistribution(
                    it,
                    currency,
                    amount,
                    progress,
                    maxValue,
                    limit,
                    ready,
                    locked,
                    PrizeBreakupCallback(this, it)
                )
            }
        }
        // The listener is attached only after the progress has been set in code, so the setup
        // steps above never reach it.
        binding.bar.setOnSeekBarChangeListener(ProgressSeekListener(this))

    }

}
