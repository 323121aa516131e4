/*
 * Shows a game's leaderboard podium. The game id from the intent drives
 * PagedDataViewModel.fetchPage, whose result is observed through FunctionObserver6 and
 * LeaderBoardResultHandler. onLeaderboardLoaded passes loaded data to populateRanks, which fills
 * the first three rank slots with names, scores and profile images whose URLs carry cdnToken as an
 * AkaToken query parameter. An app bar offset listener shows a compact header only when the bar is
 * fully collapsed and markHeaderCollapsed has set its flag. The theme flag, game id, gamer name
 * and token go into the saved-state bundle, while restore reloads the token from preferences.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.FunctionObserver6
import app.ui.LeaderBoardBindingFactory2
import app.ui.LeaderBoardResponse
import app.ui.LeaderBoardResultHandler
import app.ui.LeadersItem
import app.ui.ObjectFormatter
import app.ui.PagedDataViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager
import kotlin.math.abs

class LeaderBoard : AppCompatActivity() {
    val rankItems = ArrayList<LeadersItem>()

    val binding by lazy(LeaderBoardBindingFactory2(this))
    private lateinit var gameId: String
    private lateinit var viewModel: PagedDataViewModel
    /**
     * Starts from getLastGameId(); it is saved with the state and restored as "0" when missing.
     */
    var gamerName = MiniAppManager.utils.getLastGameId()
    private var isCollapsed = false
    private var actionBar: ActionBar? = null
    private var isDarkTheme: Boolean = MiniAppManager.utils.isFirstRun()
    /**
     * Readable from outside but set only here; it starts from getCurrentGameName() and is replaced
     * from preferences on restore.
     */
    var cdnToken: String = MiniAppManager.utils.getCurrentGameName()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.darkStatusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.lightStatusBar)
            setTheme(AppStyles.lightTheme)
        }

        setContentView(binding.root)
        // The toolbar becomes the action bar, and its navigation icon finishes the activity.
        setSupportActionBar(binding.toolbarLeaderBoard)
        binding.toolbarLeaderBoard.setNavigationOnClickListener { v ->
            onBackClick(this, v)
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = (
            !isDarkTheme)

        binding.toolbarLeaderBoard.setTitleTextAppearance(this, AppStyles.toolbarTitleText)
        setTitle("Leaderboard")


        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // A provider scoped to this activity returns the same ViewModel across configuration
        // changes.
        viewModel = ViewModelProvider(this)[PagedDataViewModel::class.java]
        // The extra must be numeric text such as "42", because toInt() below throws
        // NumberFormatException for an empty or non-numeric value.
        gameId = intent.getStringExtra("gameId") ?: ""

        // Starts hidden; only onOffsetChanged makes it visible.
        binding.layoutCollapsedHeader.visibility = View.GONE

        // Observed with this activity as owner; the handler receives the fetched page.
        viewModel.fetchPage(this, gameId.toInt())
            .observe(this, FunctionObserver6(LeaderBoardResultHandler(this)))

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                onOffsetChanged(this, appBarLayout, offset)
            })
    }

    /** The header counts as collapsed once a leaderboard has loaded. */
    fun markHeaderCollapsed() {
        isCollapsed = true
    }

    private fun onBackClick(activity: LeaderBoard, view: View) {
        activity.finish()
    }

    /**
     * Runs after onCreate, so the fetch has already used the intent gameId, and the restored
     * gameId and gamerName only serve later saves. The cookie lookup works as in JGWebView: a
     * second key is derived from the stored name, and its integer, or 0, goes to setStatusCode.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)


        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        gameId = savedInstanceState.getString("gameId") ?: "0"
        gamerName = savedInstanceState.getString("gamerName") ?: "0"
        val cookieName = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCookieKey(),
            MiniAppManager.PrefType.STRING
        )
        val cookieValue = MiniAppManager.utils.getDataFromSP(
            this,
            ObjectFormatter.appendAndRead(cookieName ?: "", MiniAppManager.utils),
            MiniAppManager.PrefType.INTEGER
        )
        MiniAppManager.utils.setStatusCode(
            (cookieValue ?: 0) as Int
        )

        // The bundle's cdnToken entry is not read. The token comes from the preference under
        // getCdnTokenKey(), an absent value becomes "", and the result is also handed to
        // setCurrentGameName.
        cdnToken = (MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCdnTokenKey(),
            MiniAppManager.PrefType.STRING
        ) ?: "").toString()

        MiniAppManager.utils.setCurrentGameName(cdnToken)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putString("gameId", gameId)
        outState.putString("gamerName", gamerName)
        outState.putString("cdnToken", cdnToken)

    }

    /**
     * offset is 0 when the bar is fully expanded and -totalScrollRange when fully collapsed.
     * Example: with a range of 300, offset -300 gives 300 - 300 = 0 and shows the header if
     * isCollapsed is true, while offset -150 gives 150 and hides it.
     */
    internal fun onOffsetChanged(activity: LeaderBoard, appBarLayout: AppBarLayout, offset: Int) {
        // The collapsed header shows only while fully collapsed
        if (abs(offset) - appBarLayout.totalScrollRange == 0 && activity.isCollapsed) {
            activity.binding.layoutCollapsedHeader.visibility = View.VISIBLE
        } else {
            activity.binding.layoutCollapsedHeader.visibility = View.GONE
        }
    }

    /**
     * Takes the activity explicitly and forwards the data to its populateRanks.
     */
    fun onLeaderboardLoaded(activity: LeaderBoard, data: LeaderBoardResponse) {
        activity.populateRanks(data)
    }

    /**
     * A null leaders list or a null item does nothing, and a null rank counts as 0, which, like
     * any rank outside 1 to 3, is ignored. If two items share a rank, the later one overwrites
     * that slot.
     */
    fun populateRanks(data: LeaderBoardResponse) {

        data.leaders?.forEach { item ->
            if (item != null) {
                when (item.rank ?: 0) {
                    1 -> {
                        // Rank 1 loads as a Bitmap, so an animated image shows one still frame.
                        // Each slot loads the same URL twice, for the portrait and its background
                        // view, with memory caching on and DiskCacheStrategy.ALL. Example:
                        // profileImage "p.png" and cdnToken "t" give "p.png?AkaToken=t".
                        Glide.with(this).asBitmap()
                            .load(item.profileImage + "?AkaToken=" + cdnToken).centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank1)

                        Glide.with(this).asBitmap()
                            .load(item.profileImage + "?AkaToken=" + cdnToken).centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank1Background)

                        binding.textViewNameRank1.text = item.name
                        binding.textViewScoreRank1.text = item.score.toString()

                        // Read by accessibility services: a name "Player" with score 900 reads
                        // "Player on rank 1 with 900 points".
                        binding.imageViewRank1.contentDescription =
                            item.name + " on rank 1 with " + item.score + " points"
                    }
                    2 -> {

                        // Same pattern as rank 1, but with the default drawable load instead of
                        // asBitmap.
                        Glide.with(this).load((item.profileImage + "?AkaToken=" + cdnToken))
                            .centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank2)


                        Glide.with(this).load((item.profileImage + "?AkaToken=" + cdnToken))
                            .centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank2Background)


                        binding.textViewNameRank2.text = item.name
                        binding.textViewScoreRank2.text = item.score.toString()

                        binding.imageViewRank2.contentDescription =
                            item.name + " on rank 2 with " + item.score + " points"


                    }
                    3 -> {


                        // Rank 3 mirrors rank 2, filling the third portrait, background, name and
                        // score views.
                        Glide.with(this).load((item.profileImage + "?AkaToken=" + cdnToken))
                            .centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank3)


                        Glide.with(this).load((item.profileImage + "?AkaToken=" + cdnToken))
                            .centerCrop()
                            .apply(
                                RequestOptions().skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            ).into(binding.imageViewRank3Background)


                        binding.textViewNameRank3.text = item.name
                        binding.textViewScoreRank3.text = item.score.toString()

                        binding.imageViewRank3.contentDescription =
                            item.name + " on rank 3 with " + item.score + " points"

                    }
                }
            }
        }
    }

}
