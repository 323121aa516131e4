/*
 * Shows one user-created tournament: creator and banner images, player counts, prize pool, invite
 * code and link, and a countdown to its end. onViewCreated sets up the view model and then calls
 * showDetails with the response passed to the constructor. showDetails fills the bound views,
 * stores prize figures in fields and wires the click and switch listeners. Those fields are read
 * later by onSelectClicked for the prize breakup sheet, and the crowns switch refetches the reward
 * distribution through UtilApi with TopPlayersHandler. The countdown ticker starts in showDetails
 * and is cancelled in onDetach.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.ColorRes
import app.util.MiniAppUtils
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref
import java.util.Date

internal class TournamentDetailFragment(
    mUGTDetailResponse: UgtDetailResponse,
    mCreatorImage: String,
) :
    Fragment() {
    private lateinit  var ugtDetailsViewModel: SdkViewModel
    /**
     * Participant cap from the prize distribution template; 0 when the template gives none.
     */
    private var maxPlayers = 0
    private val creatorImage: String
    /**
     * Current enrollment, set in showDetails.
     */
    private var totalPlayers = 0
    /**
     * Player count shown in the breakup sheet; onSelectClicked recomputes it on each click from
     * crownsEnabled.
     */
    private var selectedPlayers = 0
    /**
     * Value of the first crown pool entry; stays 0 when the pool is empty.
     */
    private var entryFee = 0
    private var prizeValue = 0
    /**
     * Holds the response's totalWinners count.
     */
    private var rewardValue = 0
    /**
     * Mirrors the crowns switch, starting true, and is passed to every reward distribution fetch
     * and TopPlayersHandler.
     */
    private var crownsEnabled = true
    private val allowPartial = true
    /**
     * Replaced by the first reward's currency type when the rewards list has one.
     */
    private var currencyLabel = "Crowns"
    /**
     * Public and never set within this class; onSelectClicked passes whatever it holds, possibly
     * null, to the breakup sheet.
     */
    var rewardList: ArrayList<RankRewardItem?>? = null
    /**
     * Per-fragment ticker created by startCountdown; onDetach cancels it.
     */
    private var countdownTimer: CountdownTicker? = null
    private val detailResponse: UgtDetailResponse
    /**
     * Assigned in onCreateView; showDetails and startCountdown use it, so they must run after the
     * view exists.
     */
    lateinit  var binding: TopPlayersBinding


    init {
        this.detailResponse = mUGTDetailResponse
        this.creatorImage = mCreatorImage
    }

    /**
     * Refetches the reward distribution on every switch change. Both branches read the first
     * crownPrizePool entry's currency type; an empty pool gives "", and a null pool throws here.
     */
    private fun onCrownsToggled(response: UgtDetailResponse, button: CompoundButton, isChecked: Boolean) {
        Log.e("okhttp.OkHttpClient: {", "isClicked: $isChecked")
        if (isChecked) {
            crownsEnabled = true
            val currencyType = response.crownPrizePool!!.firstOrNull()?.currencyType ?: ""
            var value = response.prizeDistributionTemplates!!.rewards?.get(0)?.value ?: 0
            val currentEnrollment = response.currentEnrollment
            val maxParticipants = response.prizeDistributionTemplates!!.maxParticipants ?: 0
            val totalWinners = response.totalWinners
            // activity?.let skips the fetch when the fragment has no host activity.
            activity?.let {
                UtilApi.fetchAutoRewardDistribution(
                    it, currencyType,
                    value, currentEnrollment, maxParticipants, totalWinners, crownsEnabled, allowPartial,
                    TopPlayersHandler(this, crownsEnabled)
                )
            }
        } else {
            // The handler is built with the new false value, so it receives the switch state as it
            // was when this request was sent.
            crownsEnabled = false
            val currencyType2 = response.crownPrizePool!!.firstOrNull()?.currencyType ?: ""
            val value2 = response.prizeDistributionTemplates!!.rewards?.get(0)?.value ?: 0
            var maxParticipants2 = response.prizeDistributionTemplates!!.maxParticipants ?: 0
            val maxParticipants3 = response.prizeDistributionTemplates!!.maxParticipants ?: 0
            val totalWinners2 = response.totalWinners
            activity?.let {
                UtilApi.fetchAutoRewardDistribution(
                    it, currencyType2,
                    value2, maxParticipants2, maxParticipants3, totalWinners2, crownsEnabled, allowPartial,
                    TopPlayersHandler(this,
                        crownsEnabled))
            }
        }
    }

    /**
     * Opens a system chooser with a plain-text share intent that names the game and includes the
     * invite link; any exception while building or starting it is logged instead of propagated.
     */
    private fun shareInvitation(response: UgtDetailResponse, inviteLink: String) {
        try {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", "PlayHub")
            intent.putExtra("android.intent.extra.TEXT",
                "Hey! I am playing " + response.gameName + " on PlayHub. Click the link to join me now: " + inviteLink)
            startActivity(Intent.createChooser(intent, "Share App Link Via :"))
        } catch (e: Exception) {
            MiniAppUtils.logMessage(0,
                javaClass.simpleName,
                "Exception imageViewShare: " + e.message)
        }
    }

    private fun onSelectClicked(view: View) {
        // With crowns on the sheet gets the current enrollment, with crowns off the full cap; for
        // example, 7 enrolled of 20 gives 7 or 20.
        selectedPlayers = if (crownsEnabled) totalPlayers else maxPlayers
        context?.let {
            Navigator.showBottomSheetHostTournamentPrizeBreakup(it,
                maxPlayers,
                entryFee,
                rewardList,
                currencyLabel,
                prizeValue,
                selectedPlayers,
                rewardValue,
                crownsEnabled,
                allowPartial)
        }
    }

    private fun copyInviteCode(response: UgtDetailResponse, view: View) {
        try {
            // The cast throws when there is no host activity; the catch turns that, and any
            // clipboard error, into a log line.
            val systemService = getActivity()?.getSystemService("clipboard") as ClipboardManager
            systemService.setPrimaryClip(ClipData.newPlainText("label", response.tournamentCode))
            Toast.makeText(context, "Code copied to clipboard", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            MiniAppUtils.logMessage(0,
                javaClass.simpleName,
                "Exception parseResponse: " + e.message)
        }
    }

    private fun startCountdown(endTime: Long, startTime: Long) {
        // endTime, startTime and lastSyncTime are in seconds and are multiplied by 1000; wrapping
        // in Date and reading time returns the same millisecond value.
        val endMillis = endTime * 1000
        val time = Date(endMillis).time
        val lastSyncTime = MiniAppUtils.lastSyncTime
        val time2 = Date(lastSyncTime * 1000).time
        // The shared MiniAppUtils countdown starts only once, for the span from the last sync to
        // the end; for example, end 1000 s and lastSync 400 s give 600000 ms.
        if (MiniAppUtils.countdownTimer == null) {
            MiniAppUtils.startCountdown(time - time2)
        }
        val time3 = Date(MiniAppUtils.lastSyncTime * 1000).time
        // Total duration in seconds, for example start 100 and end 1000 give 900.0, which
        // CountdownTimerUpdate can use to scale progress onto the 0 to 100 bar.
        val d = (endTime - startTime).toDouble()
        binding.progressBar.max = 100
        val totalSeconds = Ref.DoubleRef()
        // This ticker covers the same remaining span, and each tick goes to CountdownTimerUpdate
        // with the start time, total duration and two DoubleRef holders it can mutate between
        // ticks.
        countdownTimer = CountdownTicker(time - time3,
            CountdownTimerUpdate(totalSeconds, startTime, Ref.DoubleRef(), d, this))
        countdownTimer!!.start()
    }

    private fun showDetails(response: UgtDetailResponse?) {
        // A null response skips everything below and goes to the toast-and-finish path at the end.
        if (response != null) {
            // Any exception stops the rest of the setup at that step and is only logged; title and
            // creator are still set after the catch.
            try {
                maxPlayers = response.prizeDistributionTemplates!!.maxParticipants ?: 0
                val rewardList2 = response.prizeDistributionTemplates!!.rewards
                // The currency label and prize keep their defaults when rewards is null or empty,
                // or when the first entry lacks them.
                if (!rewardList2.isNullOrEmpty()) {
                    currencyLabel = rewardList2.get(0)?.currencyType ?: currencyLabel
                    prizeValue = rewardList2.get(0)?.value ?: prizeValue
                }
                // selectedPlayers starts at the enrollment, matching the default crownsEnabled of
                // true.
                totalPlayers = response.currentEnrollment
                rewardValue = response.totalWinners
                selectedPlayers = totalPlayers
                // Images load only while a host activity exists; the creator image is cropped to a
                // circle with a default user image on error, and the banner has 4-pixel rounded
                // corners with a placeholder colour.
                getActivity()?.let {
                    Glide.with(it)
                        .load(this.creatorImage)
                        .centerCrop()
                        .error("https://cdn.example/mc/sp/miniapp/default_user.png")
                        .apply(RequestOptions().circleCrop())
                        .into(binding.imageViewCreator)

                    Glide.with(it)
                        .load(response.bannerSixteenNine)
                        .centerCrop()
                        .apply(
                            RequestOptions().transform(RoundedCorners(4))
                                .error(ColorRes.placeholderBanner)
                        )
                        .placeholder(ColorRes.placeholderBanner)
                        .into(binding.imageViewBanner)

                }
                // Shows enrollment over cap, for example 7/20.
                binding.textViewPlayers.setText(String
                    .format(response.currentEnrollment.toString() + "/" + response.prizeDistributionTemplates!!.maxParticipants))
                binding.textViewPrizeBreakup.setOnClickListener(View.OnClickListener { view: View? ->
                    onSelectClicked(view!!)
                })
                // An empty crown pool hides both prize sections and skips the reward fetch, so
                // entryFee stays 0; a null pool throws and is caught below.
                if (response.crownPrizePool!!.size == 0) {
                    binding.layoutPrizePool.visibility = View.GONE
                    binding.groupPrizeDetails.visibility = View.GONE
                } else {
                    entryFee = response.crownPrizePool!!.get(0).value ?: 0
                    // The currency type falls back to "0" here, while onCrownsToggled falls back
                    // to "".
                    val currencyType = response.crownPrizePool!![0].currencyType ?: "0"
                    var value = response.prizeDistributionTemplates!!.rewards?.get(0)?.value ?: 0
                    val currentEnrollment = response.currentEnrollment
                    val maxParticipants = response.prizeDistributionTemplates!!.maxParticipants ?: 0
                    val totalWinners = response.totalWinners
                    activity?.let {
                        UtilApi.fetchAutoRewardDistribution(it,
                            currencyType,
                            value,
                            currentEnrollment,
                            maxParticipants,
                            totalWinners,
                            crownsEnabled,
                            allowPartial,
                            TopPlayersHandler(this, crownsEnabled))
                    }
                    binding.layoutPrizePool.visibility = View.VISIBLE
                    binding.textViewEntryFee.setText(response.crownPrizePool!!.get(0).value.toString())
                }
                // lastSyncTime is seeded from the response timestamp only while it is still 0, so
                // a value set earlier is kept; startCountdown reads it next.
                if (MiniAppUtils.lastSyncTime == 0L) {
                    MiniAppUtils.lastSyncTime = response.timestamp.toLong()
                }
                startCountdown(response.endTime.toLong(), response.startTime.toLong())
                // The invite link is the shared prefix, fixed query parameters and the tournament
                // code; the share and copy listeners below capture this response and link.
                var inviteLink = MiniAppUtils.shareLinkPrefix + "aId=6400&link=" + response.tournamentCode
                binding.textViewCode.setText(response.tournamentCode)
                binding.textViewLink.setText(inviteLink)
                binding.imageViewCopy.setOnClickListener { view: View? ->
                    copyInviteCode(response, view!!)
                }
                binding.imageViewShare.setOnClickListener { view: View ->
                    shareInvitation(response, inviteLink)
                }
                binding.switchCrowns.setOnCheckedChangeListener { btn: CompoundButton?, isChecked: Boolean ->
                    onCrownsToggled(response,
                        btn!!,
                        isChecked)

                }
            } catch (e: Exception) {
                MiniAppUtils.logMessage(0,
                    TournamentDetailFragment::class.java.simpleName,
                    "Exception parseResponse: " + e.message)
            }
            // Runs even when the try block failed partway.
            binding.textViewTitle.setText(response.title)
            binding.textViewCreatedBy.setText(response.createdBy)
            return
        }
        // Reached only for a null response; the toast is skipped without a context and finishing
        // is skipped without an activity.
        context?.let { Toast.makeText(it, "Couldn't get tournament details.", Toast.LENGTH_SHORT).show() }
        activity?.finish()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = TopPlayersBinding.inflate(layoutInflater, viewGroup)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels only this fragment's ticker so it stops calling back into the detached fragment;
        // the shared MiniAppUtils countdown keeps running.
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The view model is scoped to this fragment and gets a ServiceClientHolder for the current
        // context before showDetails runs.
        ugtDetailsViewModel = ViewModelProvider(this).get(SdkViewModel::class.java)
        context?.let { ugtDetailsViewModel.serviceClient = ServiceClientHolder(it) }
        showDetails(detailResponse)
    }
}
