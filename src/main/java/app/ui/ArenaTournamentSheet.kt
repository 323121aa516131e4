/*
 * A bottom sheet that lists live tournaments for one arena game. init supplies a context and the
 * ArenaItems. onViewCreated then builds TournamentListViewModel and calls loadTournaments, which,
 * when an arena token is stored, registers a broadcast receiver and posts a JSON filter that is
 * observed through a TournamentListHandler holding this sheet. renderTournaments inflates one row
 * per Tournament, starts a countdown for each and wires taps to either play or join. arenaItem is
 * kept across recreation as Gson JSON in the saved state, and onDestroyView unregisters the
 * receiver from the activity.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

import org.json.JSONArray
import org.json.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ArenaTournamentSheet: BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. renderTournaments writes into it, so it must not run before the
     * view is inflated.
     */
    lateinit var binding: ProgressCardBinding
    val TAG: String = ArenaTournamentSheet::class.java.simpleName
    /**
     * Initialised from context when the fragment object is built, then assigned by init or
     * onViewCreated. renderTournaments uses it for inflation and string lookups.
     */
    var mContext: Context? = context
    // The context init supplied, under the name the list handler reads it by.
    val sheetContext: Context?
        get() = mContext
    var arenaItem: ArenaItems? = null
    private lateinit var tournamentListViewModel: TournamentListViewModel
    /**
     * Only broadcasts carrying this action reach receiver, which is constructed with a reference
     * to this sheet.
     */
    private val receiverAction = "ArenaHomeActivity.ArenaGamePlayEvent"
    private val receiver = NetworkStateReceiver(this)
    /**
     * When true, the next onStart clears it and calls loadTournaments.
     */
    var startPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressCardBinding.inflate(inflater, container)
        try {
            // This runs only on recreation. arenaItem is rebuilt from the JSON that
            // onSaveInstanceState stores under the same "arenaItems" key, and a parse failure is
            // logged and leaves arenaItem as it was.
            if (savedInstanceState != null) {
                val jsonString = savedInstanceState.getString("arenaItems")
                arenaItem =
                    Gson().fromJson(jsonString, object : TypeToken<ArenaItems>() {}.type)
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                0,
                TAG,
                "Exception onCreateView: ${e.message}"
            )
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreateView rebuild arenaItem after the fragment is recreated.
        outState.putString("arenaItems", Gson().toJson(arenaItem))
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before loading, so a later onStart does not load again unless it is
        // set anew.
        if (startPending) {
            startPending = false
            loadTournaments()
        }
    }

    /**
     * Replaces all rows. The progress bar is hidden and infoLayout is cleared, then one row per
     * tournament is added in list order, so the index passed to the story screen matches the
     * tournament's place in items. An empty list leaves infoLayout empty with the progress bar
     * hidden.
     */
    fun renderTournaments(items: List<Tournament>) {
        binding.progressBar.visibility = View.INVISIBLE
        binding.infoLayout.removeAllViews()
        items.forEachIndexed { index, tournamentItem ->
            val parsedTournaments = JSONArray()
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.popup_prize_usd_teams_items, null)
            val showProgress = view.findViewById<TextView>(R.id.showPrize)
            val showPrize = view.findViewById<TextView>(R.id.showUsd)
            val layout = view.findViewById<LinearLayout>(R.id.progress_layout)
            val showNumberPrice = view.findViewById<TextView>(R.id.showNumberPrice)
            val showNumberPrize = view.findViewById<TextView>(R.id.showNumberPrize)
            val coin = view.findViewById<ImageView>(R.id.image_coin)
            val arrowImage = view.findViewById<ImageView>(R.id.arrowImage)
            val timerText = view.findViewById<TextView>(R.id.timer_text)
            val timeRemaining = view.findViewById<TextView>(R.id.timeRemaining)
            // A missing crowns count shows 0.
            showProgress.text = (tournamentItem.crowns ?: 0).toString()
            val crownPrizes = tournamentItem.crownPrizes
            // Only the first crownPrizes entry is shown. A null or empty list, or a null value,
            // gives 0.
            val value = if (!crownPrizes.isNullOrEmpty()) {
                crownPrizes.get(0)?.value ?: 0
            } else {
                0
            }
            showPrize.setText(value.toString())
            try {
                // Each reward range becomes an object with rankStart and rankEnd. Only the first
                // staticReward entry is used: its currencyType goes in as type, and the value is
                // the metadata description plus sponsorer for "CouponCDS", or the plain value for
                // any other type. An exception ends the loop but keeps the entries already added.
                val rewards = tournamentItem.prizeDistribution?.rewards
                if (!rewards.isNullOrEmpty()) {
                    for (child in rewards) {
                        val data = JSONObject()
                        data.put("rankStart", child?.rankStart)
                        data.put("rankEnd", child?.rankEnd)
                        val staticRewards = child?.staticReward
                        if (staticRewards?.isNotEmpty() == true) {
                            data.put("type", staticRewards[0]?.currencyType)
                            if (staticRewards[0]?.currencyType == "CouponCDS") {
                                data.put(
                                    "value",
                                    staticRewards[0]?.currencyMetadata?.description
                                )
                                data.put(
                                    "sponsorer",
                                    staticRewards[0]?.currencyMetadata?.sponsorer
                                )
                            } else {
                                data.put("value", staticRewards[0]?.value)
                            }
                        }
                        // Entries from this tournament go into its own parsedTournaments array,
                        // and both click paths pass on its whole text.
                        parsedTournaments.put(data)
                    }
                }
            } catch (e: Exception) {
                MiniAppManager.logMessage(
                    0,
                    TAG,
                    "Exception parseTournamentList: ${e.message}"
                )
            }
            // The fee is the first joining fee whose currencyType is "Crowns". With fees [Gems 5,
            // Crowns 20] amount is 20. When no fee matches, get(0) throws on the empty list and
            // the catch yields 0, and a null distribution or value also gives 0.
            val amount = try {
                val fees = tournamentItem.prizeDistribution?.joiningFee
                val paidFees = fees?.filter { it?.currencyType == "Crowns" }
                paidFees?.get(0)?.value ?: 0
            } catch (e: Exception) {
                0
            }
            // Enrolled rows show the play label whatever the fee. Other rows show the free label
            // when amount is 0, or otherwise "JOIN " next to the coin and the amount, so a
            // 20-crown fee shows JOIN and 20.
            if (tournamentItem.isEnrolled == true) {
                layout.setBackgroundResource(R.drawable.enroll_back)
                showNumberPrice.text = mContext?.getString(R.string.play)
            } else {
                layout.setBackgroundResource(R.drawable.tournament_item_back)
                if (amount == 0) {
                    showNumberPrice.text = mContext?.getString(R.string.free)
                    showNumberPrize.visibility = View.GONE
                    coin.visibility = View.GONE
                } else {
                    showNumberPrice.text = "JOIN "
                    showNumberPrize.visibility = View.VISIBLE
                    showNumberPrize.text = amount.toString()
                    coin.visibility = View.VISIBLE
                }
            }
            // The times are in seconds and are multiplied by 1000 to get milliseconds, so an end
            // of 1000 seconds becomes 1,000,000 ms.
            val parsedEnd = (tournamentItem.endTime ?: 0).toLong()
            val parsedStart = tournamentItem.startTime ?: 0
            val startTime =
                Date(parsedStart.times(1000L)).time
            val endTime = Date(parsedEnd.times(1000))
            // The ticker takes the time left until the end, from the synced clock, as the other countdowns do.
            val diff = endTime.time - Date(MiniAppManager.utils.lastSyncTime * 1000).time
            // Passed to CountdownUpdater3 and read by this row's click listener under the
            // tournament id as text, so whatever the updater stores there decides whether the
            // already-enrolled toast appears.
            val enrollMap = LinkedHashMap<String, Boolean>()
            MiniAppManager.startTicker(
                diff,
                CountdownUpdater3(
                    this,
                    layout,
                    arrowImage,
                    showPrize,
                    showProgress,
                    timeRemaining,
                    timerText,
                    enrollMap,
                    tournamentItem
                )
            )
            // Opens the story screen for this game with -1 and the row's index. It does nothing if
            // arenaItem is unset or the fragment has no context at tap time.
            arrowImage.setOnClickListener {
                val item = arenaItem
                if (item != null) {
                    val currentContext = context
                    if (currentContext != null) {
                        Navigator.toArenaTournamentStory(currentContext, item.gameName, -1, index)
                    }
                }
            }
            // context is read at tap time, so a tap after the fragment detaches does nothing. Both
            // actions need arenaItem. An enrolled tournament goes straight to game play with this
            // row's rewards JSON. Otherwise joinTournament gets the id (0 when missing), the fee
            // in amount and the same rewards text.
            layout.setOnClickListener {
                val currentContext = context
                if (currentContext != null) {
                    try {
                        val eId = tournamentItem.id.toString()
                        if (enrollMap[eId] == true) {
                            Toast.makeText(
                                context,
                                currentContext.getString(R.string.already_enrolled),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        arenaItem?.let {item ->
                            if (tournamentItem.isEnrolled == true) {
                                Navigator.toGamePlayArena(currentContext,
                                    eId,
                                    item.gameId.toString(),
                                    tournamentItem.playUrl.orEmpty(),
                                    tournamentItem.playersCount ?: 0,
                                    challengeType = tournamentItem.gameType.orEmpty(),
                                    gameIcon = item.image,
                                    rewards = parsedTournaments.toString(),
                                )
                            } else {
                                // call join tournament api
                                MiniAppManager.joinTournament(currentContext,
                                    (tournamentItem.id ?: 0).toString(),
                                    tournamentItem.playUrl.orEmpty(),
                                    tournamentItem.playersCount ?: 0,
                                    tournamentItem.gameName.orEmpty(),
                                    item.image,
                                    item.gameId.toString(),
                                    parsedTournaments.toString(),
                                    amount)
                            }
                        }
                    } catch (e: Exception) {
                        MiniAppManager.logMessage(0, TAG, "Exception buttonAction: " + e.message)
                    }
                }
            }
            binding.infoLayout.addView(view)
        }
    }

    /**
     * Does nothing without a context or when the stored arena token is null or empty. Otherwise
     * the receiver is registered before the request is sent, and the body is JSON with type LIVE,
     * this game's name and host_type Admin. The activity is the lifecycle owner of the
     * observation, so results follow the activity rather than this sheet's view.
     */
    private fun loadTournaments() {
        context?.let {
            val mobile = MiniAppManager.getDataFromSP(it, MiniAppManager.arenaTokenKey, MiniAppManager.PrefType.STRING)
            if ((mobile ?: "").toString() != "") {
                registerGamePlayReceiver()
                val developer = JSONObject()
                developer.put("type", "LIVE")
                developer.put("game_name", arenaItem?.gameName)
                developer.put("host_type", "Admin")
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                val body = developer.toString().toRequestBody(mediaType)

                val activity = activity
                if (activity != null) {
                    tournamentListViewModel.fetchTournamentList(body)
                        .observe(activity, LiveDataFunctionWrapper(
                            TournamentListHandler(this, activity, it)
                        ))
                }
            }
        }
    }

    /**
     * On TIRAMISU and later, the receiver is registered as not exported, so only broadcasts from
     * this app reach it. Earlier versions use the two-argument call. Exceptions are logged, not
     * rethrown.
     */
    private fun registerGamePlayReceiver() {
        try {
            //Register Receiver
            val filter = IntentFilter()
            filter.addAction(receiverAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity?.registerReceiver(receiver, filter)
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                0,
                TAG,
                "Exception registerGamePlayReceiver: " + e.message
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // loadTournaments reads the view model, so it only runs here after the model is
            // created from the context supplied by init, or the fragment's own after recreation.
            if (mContext == null) mContext = context
            // initRepository must run before loadTournaments, which calls fetchTournamentList on
            // this model.
            if (mContext != null) {
                tournamentListViewModel = ViewModelProvider(this)[TournamentListViewModel::class.java]
                tournamentListViewModel.initRepository(mContext!!)
                loadTournaments()
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                0,
                TAG,
                "Exception onSaveInstanceState: ${e.message}"
            )
        }
    }

    override fun onDestroyView() {
        try {
            // Unregistering a receiver that was never registered, for example when no token was
            // stored, throws IllegalArgumentException, which is caught and logged here.
            activity?.unregisterReceiver(receiver)
        } catch (e: Exception) {
            MiniAppManager.logMessage(
                0,
                TAG,
                "Exception onDestroyView: " + e.message
            )
        }
        super.onDestroyView()
    }

    /**
     * The context given here is the one onViewCreated keeps instead of the fragment's own.
     * arenaItem supplies the game name for the request and the game id and image used by taps.
     */
    fun init(context: Context, mItem: ArenaItems) {
        mContext = context
        arenaItem = mItem
    }
}
