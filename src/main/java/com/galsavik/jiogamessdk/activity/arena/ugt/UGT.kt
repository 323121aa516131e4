/*
 * Runs the screen for hosting a tournament: it picks a theme, shows a loading dialog that cannot
 * be cancelled, gives the view model a ServiceHolder as its repository, and then makes sure the
 * user is logged in before the game config is requested. Answers from the network come back into
 * MutableLiveData objects that are observed by handler objects holding this activity, and the
 * companion accessors let outside code set its fields and ask for a refresh. updateCreateButton
 * turns the create button on only after three ready flags are set and the entry and winners
 * choices agree. createTournament then posts a JSON body built from the current field values.
 */
package com.galsavik.jiogamessdk.activity.arena.ugt

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ads.AppAttrs
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.ArenaBindingInflater
import app.ui.CreateTournamentCallback
import app.ui.FunctionObserver12
import ui.GameConfigCallback
import ui.HostedTournamentsCallback
import app.ui.InflatingDialogFragment
import app.ui.PrizeBreakupHandler
import app.ui.ServiceHolder
import app.ui.TournamentCreateCallback
import app.ui.TournamentHandler
import app.ui.TournamentResponseFunction
import app.ui.TournamentViewModel2
import app.ui.RankRewardItem
import app.ui.TournamentGameItem
import ui.UgtBinding
import app.ui.UiEventMarker
import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UGT : AppCompatActivity(), UiEventMarker {
    val tag = "UGT"
    private lateinit var viewModel: TournamentViewModel2
    val binding: UgtBinding by lazy {
        ArenaBindingInflater(this).invoke()
    }
    val loadingDialog = InflatingDialogFragment()
    /**
     * Zero means no game is chosen yet, and the create click does nothing while it stays zero.
     */
    var gameId = 0
    var currency = "Crowns"
    var joiningFee = 0
    /**
     * This is fixed at true and is passed to both the prize breakup sheet and the reward
     * distribution request.
     */
    private val isPublic = true
    var isFreeEntry: Boolean = true
    var showWinners = false
    var shareList: ArrayList<TournamentGameItem>? = null
    var participantCount:Int = 0
    var invitedPlayers: ArrayList<RankRewardItem?>? = null
    var selectedPlayers: ArrayList<Int>? = null
    var maxParticipants = 0
    var winnersCount = 0
    var teamSize = 0
    var totalSlots = 0
    var duration = ""
    var isSettingsReady = false
    var isDataReady = false
    private var activeBackgroundColor: Int = 0
    private val inactiveBackgroundColor = Color.parseColor("#E2E2E2")
    private val inactiveTextColor = Color.parseColor("#8D8D8D")
    private val activeTextColor = Color.parseColor("#ffffff")
    private var isFormValid = false
    var description = ""
    private var isHostDataLoaded = false

    /** The two flags under the names GameListResultHandler resets them by. */
    var isCalled: Boolean
        get() = isHostDataLoaded
        set(value) { isHostDataLoaded = value }
    /**
     * Reads and writes isFormValid, so outside code that sets it changes whether a create click
     * can go through.
     */
    var isSubmitObserved: Boolean
        get() = isFormValid
        set(value) { isFormValid = value }
    var sortMode: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value of isFirstRun chooses the dark theme and status bar colour, and the same value
        // sets light status bar icons to its opposite.
        val isDark = MiniAppManager.utils.isFirstRun()
        if (isDark) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.Theme_JioGamesSdk4444)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.Theme_JioGamesSdk)
        }
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !isDark

        // binding is lazy, so the layout is first inflated here, after setTheme, and the views
        // take the theme chosen above.
        setContentView(binding.root)

        val toolbar: MaterialToolbar = binding.toolbarHostTournament
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbar.setTitleCentered(false)
        loadingDialog.show(supportFragmentManager, "loadingFragment")
        loadingDialog.isCancelable = false
        // Read after the layout is set so it comes from the themed button; updateCreateButton
        // paints this colour when the form is valid.
        activeBackgroundColor = MaterialColors.getColor(binding.createButton, AppAttrs.surfaceColor)
        title = "Host Tournament"
        viewModel = ViewModelProvider(this)[TournamentViewModel2::class.java]
        val service = ServiceHolder(this)
        viewModel.hostTournamentRepository = service
        ensureLoggedIn()
        // The button starts dimmed before any data has come in, to match the disabled state that
        // updateCreateButton sets.
        binding.createButtonText.alpha = 0.5f // Dim disabled button
        binding.shareButton.setOnClickListener {
            // If shareList is null or empty, the click does nothing.
            if (!shareList.isNullOrEmpty()) Navigator.showBottomSheetHostTournament(
                this,
                shareList!!
            )
        }
        binding.createButton.setOnClickListener {
            // A click creates a tournament only when all three hold: the title is not blank, a
            // game is chosen and updateCreateButton last judged the form valid.
            if (binding.titleInput.text.isNotEmpty() && gameId != 0 && isFormValid) createTournament()
        }
        binding.publishButton.setOnClickListener {
            Navigator.showBottomSheetHostTournamentPrizeBreakup(
                this, maxParticipants, participantCount, invitedPlayers,
                currency, joiningFee, teamSize, winnersCount, true,
                isPublic, true
            )
        }

    }

    fun ensureLoggedIn() {
        val key = MiniAppManager.utils.getArenaTokenKey()
        val token = (MiniAppManager.utils.getDataFromSP(
            this, key,
            MiniAppManager.PrefType.STRING
        ) ?: "").toString()
        // A missing preference turns into an empty string, so both an absent token and an empty
        // token lead to login with the stored cookie; a token that is present goes straight to
        // fetchGameConfig.
        if (token.isEmpty()) {
            val key = MiniAppManager.utils.getCookieKey()
            val jioCookie = (MiniAppManager.utils.getDataFromSP(
                this, key,
                MiniAppManager.PrefType.STRING
            ) ?: "").toString()
            UtilApi.arenaLogin(this, jioCookie, TournamentCreateCallback(this))
        } else {
            fetchGameConfig()
        }
    }

    private fun createTournament() {
        val json = JSONObject().apply {
            put("title", binding.titleInput.text)
            put("game_id", gameId)
            put("max_participants", maxParticipants)
            put("currency", currency)
            // A free entry always sends 0, whatever is stored: with joiningFee = 50 and
            // isFreeEntry true, the body holds "joining_fee": 0.
            if(isFreeEntry) put("joining_fee", 0) else put("joining_fee",joiningFee)
            put("duration",duration)
            // The "winners" key is left out of the body completely unless showWinners is true.
            if(showWinners) put("winners",winnersCount)
        }

        MiniAppManager.utils.logMessage(1,tag,"createTournament body: $json")
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = json.toString().toRequestBody(mediaType)
        viewModel.requestTournaments(requestBody).observe(
            this,
            FunctionObserver12(CreateTournamentCallback(this))
        )

    }

    // Requests the tournaments hosted for the game and observes the result
    fun loadHostedTournament(gameId:Int){
        val repository = viewModel.hostTournamentRepository
        // The enqueued callback fills this LiveData, and the observer is tied to this activity's
        // lifecycle, so results that arrive after the activity is destroyed are not delivered.
        val model = MutableLiveData<Any?>()
        repository.firstService.getUgtTemplate(gameId, MiniAppManager.utils.getAuthToken())
            .enqueue(HostedTournamentsCallback(model))
        model.observe(this, FunctionObserver12(TournamentHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        val eventTracker = EventTracker(this)
        eventTracker.trackPlacement("a_ht", "", "", "")
    }

    // Update button state based on form validity
    fun updateCreateButton() {
        // All three flags must be true. isHostDataLoaded can only be turned on through
        // setHostDataLoaded or the isCalled setter.
        if (isHostDataLoaded && isDataReady && isSettingsReady) {

            // Free entry must come with winners hidden, and paid entry must come with winners
            // shown: free with showWinners true is invalid, and paid with showWinners true is
            // valid.
            val isValid = (isFreeEntry && !showWinners) || (!isFreeEntry && showWinners)
            if (isValid) {
                isFormValid = true
                binding.createButton.setBackgroundColor(activeBackgroundColor)
                binding.createButtonText.alpha = 1f // Full visibility
                binding.createButtonText.setTextColor(activeTextColor)
                binding.createIcon.alpha = 1f // Full visibility
            } else {
                binding.createButton.setBackgroundColor(inactiveBackgroundColor)
                binding.createButtonText.setTextColor(inactiveTextColor)
                isFormValid = false
                binding.createButtonText.alpha = 0.5f // Dim disabled button
                binding.createIcon.alpha = 0.5f
            }
            // The reward distribution is requested for every paid entry once the flags are ready,
            // even when the check above found the form invalid.
            if (!isFreeEntry)
                UtilApi.fetchAutoRewardDistribution(
                    this, currency, joiningFee, 0,
                    maxParticipants, winnersCount, false, isPublic,
                    PrizeBreakupHandler(this)
                )
        } else {
            // Disable button
            isFormValid = false
            // Only this branch resets the label and hides the icon; the ready branch changes only
            // their colour and alpha.
            binding.createButtonText.text = "CREATE TOURNAMENT"
            binding.createIcon.visibility = View.GONE
            binding.createButton.setBackgroundColor(inactiveBackgroundColor)
            binding.createButtonText.setTextColor(inactiveTextColor)
            isFormValid = false
            binding.createButtonText.alpha = 0.5f // Dim disabled button
            binding.createIcon.alpha = 0.5f
        }
    }

    fun fetchGameConfig() {
        val repository = viewModel.hostTournamentRepository
        val gameConfig = MutableLiveData<Any?>()
        repository.firstService.getUgtGames(MiniAppManager.utils.getAuthToken())
            .enqueue(GameConfigCallback(gameConfig))
        gameConfig.observe(
            this,
            FunctionObserver12(TournamentResponseFunction(this))
        )
    }

    // Accessors for the handlers that set this screen's state (UgtCountHandler, TournamentHandler).
    companion object {
        /**
         * These accessors reach fields such as isHostDataLoaded, which are private, from outside
         * the class.
         */
        fun getBinding(ugt: UGT): UgtBinding = ugt.binding
        fun setFreeEntry(ugt: UGT, isFree: Boolean) { ugt.isFreeEntry = isFree }
        fun setJoiningFee(ugt: UGT, fee: Int) { ugt.joiningFee = fee }
        fun getTotalSlots(ugt: UGT): Int = ugt.totalSlots
        /**
         * This sets the flag to true only and never clears it; clearing goes through the isCalled
         * setter.
         */
        fun setHostDataLoaded(ugt: UGT) { ugt.isHostDataLoaded = true }
        fun refreshCreateButton(ugt: UGT) = ugt.updateCreateButton()
        // A free entry has no winners to pay, as in RankFilterHandler's reset.
        fun resetEntryFee(ugt: UGT) { ugt.showWinners = false }
        /**
         * Sets winnersCount to zero without touching showWinners; the button is not refreshed
         * until refreshCreateButton is called.
         */
        fun resetSlotCount(ugt: UGT) { ugt.winnersCount = 0 }
    }
}
