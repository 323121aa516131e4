/*
 * Shows a non-cancelable result dialog for an arena challenge, posts the player's score and
 * fetches the challenge's details. The host sets the challenge ids and the score through
 * setChallengeInfo and setScore before showing it. onViewCreated restores those values after
 * recreation, sets up both view models and the blurred background, then calls loadChallenge.
 * loadChallenge either logs in through ScoreResultHandler when no arena token is stored, or posts
 * the score and observes the category items through AuthResponseHandler. TournamentResultHandler
 * gets the post result and calls back into retryPostScore, onRequestFailed and targetScore;
 * closing dismisses the dialog and hands result to a GPArena host.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import app.ads.AppStyles
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import app.util.UtilApi

import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.activity.arena.GPArena

import org.json.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.bumptech.glide.request.RequestOptions

class ScoreFragment : DialogFragment() {
    private val logTag = ScoreFragment::class.java.simpleName
    /**
     * Set in onCreateView, so onRequestFailed and the click listener only work once the view
     * exists.
     */
    lateinit var binding: TournamentResultBinding
    var challengeId: String = ""
    var slotId: String = ""
    var taskId: String = ""
    var target: String = ""
    var challengeType: String = ""
    /**
     * Kept as a string and parsed with toInt in submitScore, so it must hold an integer such as
     * "120".
     */
    var score: String = "0"
    /**
     * Passed to GPArena.exitWithResult when the dialog closes; it stays "loss" unless a caller
     * sets it.
     */
    var result: String = "loss"
    var gameName = ""
    var displayMode = 1
    /** Starts at 1; AuthResponseHandler reloads the challenge once on a 401 and sets it to 2. */
    var retryCount: Int = 1
    /** The challenge's target, as TournamentResultHandler shows it next to the score. */
    val targetScore: String get() = target

    /** TournamentResultHandler's single retry after a 401: the score is posted again. */
    fun retryPostScore() = submitScore()

    /** A failed score post: the loader stops; the result layout is still shown by the handler. */
    fun onRequestFailed() {
        binding.loader.visibility = View.INVISIBLE
    }
    /**
     * Assigned in onViewCreated only when an activity is attached; if submitScore runs before
     * that, the access throws and submitScore's catch logs it.
     */
    private lateinit var challengePostScoreViewModel: ChallengePostScoreViewModel
    private lateinit var arenaChallengeViewAllViewModel: ArenaChallengeViewAllViewModel

    /**
     * The var score already generates a JVM setter setScore(String), so this method gets a
     * different JVM name to keep the two signatures apart; it logs the value and stores it.
     */
    @JvmName("setScoreText")
    fun setScore(score: String) {
        MiniAppManager.utils.logMessage(
            Log.INFO, logTag,
            "postScore: $score"
        )
        this.score = score
    }

    fun shareChallenge(
        score: String,
        gameName: String,
        challengeId: String,
        catId: String
    ) {
        // Define the message with emojis
        val message =
            "🎮 Game Score Challenge Alert! 🚨 Just scored $score in $gameName! Think you can beat it? 🏆 Let's see who's got the skills to complete all challenges and win prizes! 😎"

        // URL for the challenge
        val url = "https://play.games.example/play/share?code=7002&id=${challengeId}&catId=$catId"

        val finalStr = "$message \n $url"

        MiniAppManager.utils.logMessage(
            Log.DEBUG,
            logTag,
            "share challenge message: $message \n $url"
        )
        // Nothing is shared while the fragment has no context.
        context?.let { MiniAppManager.utils.shareUrl(it, finalStr) }
    }

    fun setChallengeInfo(
        mChallengeId: String,
        mSlotId: String,
        mTaskId: String,
        mTarget: String,
        mChallengeType: String,
        mGameName: String
    ) {

        this.challengeId = mChallengeId
        this.slotId = mSlotId
        this.taskId = mTaskId
        this.target = mTarget
        this.challengeType = mChallengeType
        this.gameName = mGameName
    }

    /**
     * Builds a JSON body with slot_id, task_id and score as integers, posts it for challengeId and
     * observes the result with the host activity as lifecycle owner. If any of the three is not an
     * integer string, for example an empty slotId, toInt throws, the catch logs it and nothing is
     * posted; without an activity nothing happens.
     */
    fun submitScore() {
        try {
            activity?.let { ctx ->
                val json = JSONObject()
                json.put("slot_id", slotId.toInt())
                json.put("task_id", taskId.toInt())
                json.put("score", score.toInt())

                val body = json.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )

                MiniAppManager.utils.logMessage(
                    Log.INFO, logTag,
                    "Postscore req body: $json"
                )
                challengePostScoreViewModel.postChallengeScore(
                    challengeId,
                    body
                ).observe(ctx, TournamentResultHandler(this, ctx) as (Any?) -> Unit)

            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, ScoreFragment::class.java.simpleName,
                "Exception getData: ${e.message}"
            )
        }
    }

    /**
     * The stored arena token picks the path: a null or empty token sends the saved cookie, or an
     * empty string, to arenaLogin; otherwise the score is posted and the category items are
     * fetched at the default version, with this fragment as lifecycle owner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    fun loadChallenge() {
        val mToken = context?.let {
            MiniAppManager.utils.getDataFromSP(
                it,
                MiniAppManager.utils.ArenaTokenKey,
                PrefType.STRING
            )
        } ?: ""

        if (
            mToken.toString().isEmpty()
        ) {
            // No arena token stored yet: log in with the saved cookie first
            context?.let {
                val mCookie = (MiniAppManager.utils.getDataFromSP(
                    it,
                    MiniAppManager.utils.CookieKey,
                    PrefType.STRING
                ) ?: "").toString()

                UtilApi.arenaLogin(
                    it,
                    mCookie,
                    ScoreResultHandler(it, this)
                )
            }
        } else {
            // Submit the score for the task and fetch the details
            submitScore()
            context?.let {
                // Assigned before getCategoryItems is called. With no context, the holder keeps
                // whatever value it already had.
                arenaChallengeViewAllViewModel.arenaViewAllRepository = ApiClientHolder2(it)
            }
            arenaChallengeViewAllViewModel.getCategoryItems(
                challengeId,
                MiniAppManager.utils.getDefaultVersion()
            ).observe(
                this,
                AuthResponseHandler(this)::invoke
            )
        }
    }

    override fun getTheme(): Int {
        return AppStyles.DialogTheme
    }

    /**
     * Dismisses without throwing over saved state, then reports result to the host when it is a
     * GPArena; exceptions are logged rather than rethrown.
     */
    fun closeFragment() {
        try {
            dismissAllowingStateLoss()
            if (activity is GPArena) {
                (activity as GPArena).exitWithResult(result)
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, ScoreFragment::class.java.simpleName,
                "Exception closeFragment: ${e.message}"
            )
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps do not close the dialog, so the close icon is the way out.
        isCancelable = false
        binding = TournamentResultBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("challengeId", challengeId)
        outState.putString("slotId", slotId)
        outState.putString("taskId", taskId)
        outState.putString("target", target)
        outState.putString("gameName", gameName)
        outState.putString("score", gameName)
        // The score is saved under mScore, the key onViewCreated reads it back from.
        outState.putString("mScore", score)
        outState.putString("challengeType", challengeType)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, whereas the post-score view model below is scoped to the
        // activity and so outlives this dialog.
        arenaChallengeViewAllViewModel = ViewModelProvider(
            this
        ).get(ArenaChallengeViewAllViewModel::class.java)

        binding.closeIcon.setOnClickListener {
           closeFragment()
        }

        try {
            // Runs only after recreation; taskId and target fall back to "0", and the other values
            // fall back to empty strings.
            savedInstanceState?.let {

                challengeId = savedInstanceState.getString("challengeId") ?: ""
                slotId = savedInstanceState.getString("slotId") ?: ""
                taskId = savedInstanceState.getString("taskId") ?: "0"
                target = savedInstanceState.getString("target") ?: "0"
                gameName = savedInstanceState.getString("gameName") ?: ""
                score = savedInstanceState.getString("mScore") ?: ""
                challengeType = savedInstanceState.getString("challengeType") ?: ""

            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, ScoreFragment::class.java.simpleName,
                "Exception onViewCreated: ${e.message}"
            )
        }
        // Without an activity, the post-score view model stays unset and loadChallenge is not
        // called.
        val mActivity = activity ?: return
        challengePostScoreViewModel =
            ViewModelProvider(mActivity).get(ChallengePostScoreViewModel::class.java)
        challengePostScoreViewModel.initRepository(mActivity)

        // Portrait orientation picks the portrait image; landscape, an undefined orientation or a
        // null configuration picks the landscape one.
        val orientation = activity?.resources?.configuration?.orientation
        val url =
            if (
                orientation == Configuration.ORIENTATION_PORTRAIT )
                "https://cdn.games.example/mc/sp/miniapp/blurred_p-min.webp"
            else
                "https://cdn.games.example/mc/sp/miniapp/blurred_l-min.webp"

        ImageLoadUtils.apply(
            80, RequestOptions(),
            Glide.with(this).load(url)
        ).into(

            binding.backgroundImage
        )

        // Runs last, once both view models exist, because it posts the score and observes the
        // category items.
        loadChallenge()
    }

    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved its state
     * does not throw; other exceptions are logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, ScoreFragment::class.java.simpleName,
                "Exception show: ${e.message}"
            )
        }
    }
}
