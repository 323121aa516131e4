/*
 * Shows one user tournament, found by the code passed in the intent. After the extras are read,
 * the screen may show an invite dialog and then calls ensureLoggedInAndLoad. That call either logs
 * in with the stored cookie, handing the code to UgtLoginCallback, or requests the details at
 * once. The details answer is posted into a LiveData that TournamentDetailsHandler observes, and
 * the fields it fills, such as tournamentCode, playUrl and isLoaded, are public. The action button
 * later branches on those fields to open game play, log in, load the details or join.
 */
package com.galsavik.jiogamessdk.activity.arena.ugt

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import ads.AppDrawables
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.StringIds
import ui.ActionLoginCallback
import app.ui.AppTracker
import app.ui.InviteLinkDialog
import app.ui.LiveDataObserver
import app.ui.SdkViewModel
import app.ui.ResponseLiveDataCallback
import app.ui.TournamentDetailsHandler
import app.ui.UgtDetailPagerAdapter
import app.ui.UgtDetailsBinder
import app.ui.UgtDetailsBinding
import app.ui.UgtLoginCallback
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.google.android.material.appbar.MaterialToolbar
import org.json.JSONArray

class UGTDetails : AppCompatActivity() {
    private val tag = "UGTDetails"
    private lateinit var viewModel: SdkViewModel
    val binding: UgtDetailsBinding by lazy {
        UgtDetailsBinder(this).invoke()
    }
    private val appTracker = AppTracker.getInstance(this)
    var isLoaded: Boolean = false
    var tournamentCode: String = ""
    private var title: String = ""
    // The play url the details answer gives, kept in title (it is passed on as the game-play url).
    var playUrl: String
        get() = title
        set(value) {
            title = value
        }
    var tournamentLink: String = ""
    var shareText: String = ""
    var creatorImage: String = ""
    var detailsHelper: UgtDetailPagerAdapter? = null
    var inviteCode: String = ""
    var joiningFee:Int = 0
    var participants: ArrayList<FriendsItem>? = null
    /**
     * Starts at 1 and is sent as the player count both to game play and to the join request.
     */
    var playerCount = 1
    private var showShareDialog:Boolean = false
    /**
     * The reference never changes, and this same array is turned into a string both for game play
     * and for the join request.
     */
    val playersJson = JSONArray()
    var pageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isDark = MiniAppManager.utils.isFirstRun()
        if (isDark) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.Theme_JioGamesSdk4444)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.Theme_JioGamesSdk)
        }
        val insetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !isDark
        setContentView(binding.root)
        val toolbar: MaterialToolbar = binding.toolbarTournamentDetails
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish() // Handles back navigation
        }
        toolbar.setTitleCentered(false)
        setTitle("Tournament Details")
        val animationView = binding.lottieAnimationError
        // The error animation is loaded at the start, before any request is made.
        MiniAppManager.utils.loadLottieAnimation(animationView, "error.json")
        viewModel = ViewModelProvider(this)[SdkViewModel::class.java]
        viewModel.initialize(this)
        // A missing extra becomes an empty code, and then no details load and no invite dialog
        // appear at start.
        val code = intent.getStringExtra("tournamentCode") ?:""
        val invitationLink = intent.getStringExtra("invitationLink") ?:""
        // Defaults to false, and even when true the dialog is shown only if a code was passed.
        showShareDialog = intent.getBooleanExtra("showShareDialog",false)
        creatorImage = intent.getStringExtra("creatorImage") ?:""
        binding.shimmer.startShimmer()
        MiniAppManager.utils.logMessage(4, tag, "tournamentCode: $code,\ninvitationLink: $invitationLink")
        if (code.isNotEmpty()) {
            if (showShareDialog){
                val inviteLinkDialog = InviteLinkDialog()
                inviteLinkDialog.inviteCode = code
                inviteLinkDialog.show(supportFragmentManager, "shareUGT")
            }
            ensureLoggedInAndLoad(code)

            binding.inviteButton.setOnClickListener {
                ensureLoggedInAndLoad(code)
            }
        }
        binding.inviteButton.setOnClickListener {
            ensureLoggedInAndLoad(code)
        }

        binding.actionButton.setOnClickListener {
            // Once isLoaded is true, a click opens game play with the stored fields and makes no
            // further network call.
            if(isLoaded){
                Navigator.toGamePlayArena(
                    this, tournamentCode, tournamentLink, title, playerCount,
                    false, shareText, inviteCode, false, "", "","",
                    "", playersJson.toString())
            }else {
                val key = MiniAppManager.utils.getArenaTokenKey()
                val token = (MiniAppManager.utils.getDataFromSP(
                    this, key,
                    MiniAppManager.PrefType.STRING
                ) ?: "").toString()
                // As with the first load, a missing or empty arena token means logging in with the
                // stored cookie, this time through ActionLoginCallback.
                if (token.isEmpty()) {
                    val key = MiniAppManager.utils.getCookieKey()
                    val jioCookie = (MiniAppManager.utils.getDataFromSP(
                        this, key,
                        MiniAppManager.PrefType.STRING
                    ) ?: "").toString()
                    UtilApi.arenaLogin(this, jioCookie, ActionLoginCallback(this))
                } else if (tournamentCode.isEmpty()) {
                    // The join needs the id and play url the details give, so they load first.
                    loadTournamentDetails(code)
                } else {
                    joinTournament(tournamentCode,title,playerCount,shareText,inviteCode,tournamentLink)
                }
            }
        }
    }

    fun ensureLoggedInAndLoad(code:String) {
        val key = MiniAppManager.utils.getArenaTokenKey()
        val token = (MiniAppManager.utils.getDataFromSP(
            this, key,
            MiniAppManager.PrefType.STRING
        ) ?: "").toString()
        if (token.isEmpty()) {
            val key = MiniAppManager.utils.getCookieKey()
            val jioCookie = (MiniAppManager.utils.getDataFromSP(
                this, key,
                MiniAppManager.PrefType.STRING
            ) ?: "").toString()
            UtilApi.arenaLogin(this, jioCookie, UgtLoginCallback(this,code))
        } else {
            loadTournamentDetails(code)
        }
    }

    // Requests the tournament details for the code and observes the result
    private fun loadTournamentDetails(code:String) {
        // The shimmer stops when the request is sent, not when the answer comes back.
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.GONE
        val repository = viewModel.tournamentDetailRepository
        val details = MutableLiveData<Any?>()
        // The user tournament's details, read by TournamentDetailsHandler as a UGTDetailResponse.
        @Suppress("UNCHECKED_CAST")
        (repository.api.getUserTournament(code, MiniAppManager.utils.getAuthToken()) as retrofit2.Call<Any?>)
            .enqueue(ResponseLiveDataCallback(details))
        details.observe(
            this,
            LiveDataObserver(TournamentDetailsHandler(this,code))
        )
    }

    fun joinTournament(code:String,title:String,count:Int,shareText:String,inviteCode:String,tournamentLink:String) {
        // When detailsHelper or its fragment is null, the safe calls skip the refresh indicator
        // and the join still goes ahead.
        detailsHelper?.ugtFragment?.isRefreshing = true
        binding.actionButton.setBackgroundResource(AppDrawables.actionBackground)
        binding.title.text = getString(StringIds.joiningText)
        // The join request takes the array and joiningFee as they stand at the moment of the
        // click.
        UtilApi.joinTournamentRequest(this,code,title,count,shareText,inviteCode,tournamentLink,
            playersJson.toString(),joiningFee)
    }
    // Accessors for the login callback (UgtLoginCallback).
    companion object {
        /**
         * Exposes the private loadTournamentDetails so that code outside the class can run the
         * details request again.
         */
        fun reloadTournamentDetails(details: UGTDetails, code: String) = details.loadTournamentDetails(code)
        fun getViewBinding(details: UGTDetails): UgtDetailsBinding = details.binding
        fun getTag(details: UGTDetails): String = details.tag
    }
}
