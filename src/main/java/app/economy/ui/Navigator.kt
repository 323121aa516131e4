/*
 * Opens the economy screens from anywhere that holds a Context. Each entry point logs the request
 * through SessionStore, builds an explicit Intent that carries its arguments as extras and starts
 * the activity in a new task. Polls are the exception: they open as a bottom sheet.
 * navigateAnywhere is also different, because it hands a URL to whatever app handles it. Every
 * failure is caught and logged inside the method, so callers get no exception or result to react
 * to. The quiz, streak and spin-wheel launches refuse an empty policy id with a toast, and the
 * short overloads at the end fill in defaults and delegate to the full versions.
 */
package app.economy.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.utils.AppUtils
import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.NotifyEventActivity
import com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity
import com.galsavik.appEconomySP.activities.QuizActivity
import com.galsavik.appEconomySP.activities.SpinWheelActivity
import com.galsavik.appEconomySP.activities.TransactionHistoryActivity
import com.galsavik.appEconomySP.activities.WebViewActivity
import session.SessionStore

internal object Navigator {

    /**
     * Starts NotifyEventActivity with no extras; only the context is needed.
     */
    @JvmStatic
    fun navigateToNotifyEvents(
        context: Context,
    ) {
        SessionStore.log(0, "---Navigation---", "toNotifyEventActivity()")
        try {
            val intent = Intent(context, NotifyEventActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as the application context. Without it, that launch
            // throws and ends up in the catch below.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toNotifyEventActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    @JvmStatic
    fun navigateToCrowns(
        context: Context,
        tabName: String,
    ) {
        SessionStore.log(0, "---Navigation---", "toCrownActivity()")
        try {
            val intent = Intent(context, CrownsActivity::class.java)
            // The tab name travels under the key "tabName". Extra keys are case-sensitive, so the
            // reading side must use the same spelling.
            intent.putExtra("tabName", tabName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toCrownsActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    @JvmStatic
    fun navigateToQuiz(
        context: Context,
        policyId: String,
        cpid: String,
    ) {
        SessionStore.log(
            0,
            "---Navigation---",
            "toQuizActivity(policy id: " + policyId + ", cpid: " + cpid + ")",
        )
        try {
            val intent = Intent(
                context,
                QuizActivity::class.java,
            )
            intent.putExtra("policyId", policyId)
            // The parameter cpid is stored under "cpId", the same key that the streak and
            // spin-wheel launches use.
            intent.putExtra("cpId", cpid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent is built first but only started for a non-empty policy id. For example,
            // policyId "" shows the "Invalid policy id" toast and no activity opens. Only
            // emptiness is checked, so a blank string such as " " still launches.
            if (policyId.length > 0) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Invalid policy id",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toQuizActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    /**
     * Full form of the web view launch: all five values ride along as extras. A null policyType is
     * stored as a null String extra under its key, and the log line leaves policyType out.
     */
    @JvmStatic
    fun navigateToWebView(
        context: Context,
        url: String,
        policyID: String,
        policyType: String?,
        isFullScreen: Boolean,
        shouldReward: Boolean,
    ) {
        SessionStore.log(
            0,
            "---Navigation---",
            "toWebViewActivity(url: $url, policyID: $policyID, isFullScreen: $isFullScreen, shouldReward: $shouldReward)",
        )
        try {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("policyID", policyID)
            intent.putExtra("policyType", policyType)
            intent.putExtra("isFullScreen", isFullScreen)
            intent.putExtra("shouldReward", shouldReward)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toWebViewActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    /**
     * Follows the same empty-id rule and uses the same extras as navigateToQuiz, plus an
     * autoReward flag. The from argument only goes into the log and is never put on the intent.
     */
    @JvmStatic
    fun navigateToStreaks(
        context: Context,
        policyId: String,
        cpid: String,
        autoReward: Boolean,
        from: String,
    ) {
        SessionStore.log(
            1,
            "---Navigation---",
            "toStreaksActivity(policyId=$policyId, cpid=$cpid, autoReward: $autoReward, from:$from)",
        )
        try {
            val intent = Intent(
                context,
                ProgressiveStreaksActivity::class.java,
            )
            intent.putExtra("policyId", policyId)
            intent.putExtra("cpId", cpid)
            intent.putExtra("autoReward", autoReward)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (policyId.length > 0) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Invalid policy id",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toStreaksActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    /**
     * Opens url in an external handler rather than in one of this app's screens. Callers must pass
     * a WebViewActivity, which also serves as the context for the toasts.
     */
    @JvmStatic
    fun navigateAnywhere(
        context: WebViewActivity,
        url: String,
    ) {
        // The connection check comes first. When offline, only the "No Internet" toast appears and
        // nothing is logged.
        if (AppUtils.isOnline(context)) {
            SessionStore.log(1, "---Navigation---", "toAnywhere(url: $url)")
            try {
                // An empty SessionStore.language skips the launch silently, with no toast and no
                // further log.
                if (SessionStore.language.length > 0) {
                    try {
                        // An implicit ACTION_VIEW intent lets the system pick any app that handles
                        // the URI, for example a browser for an http URL.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ContextCompat.startActivity(context, intent, null)
                    } catch (e: Exception) {
                        // When no installed app can handle the URI, startActivity throws and this
                        // inner catch logs only the message and shows a toast. The outer catch
                        // covers failures elsewhere in the block and shows nothing to the user.
                        SessionStore.log(
                            1,
                            "---Navigation---",
                            "exception toAnywhere: " + e.message,
                        )
                        Toast.makeText(
                            context,
                            "Could not find app to handle your request",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            } catch (e: Exception) {
                SessionStore.log(
                    0,
                    "---Navigation---",
                    "exception, toAnywhere: " + e.message,
                )
            }
        } else {
            Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Like the notify-events launch, TransactionHistoryActivity gets no extras.
     */
    @JvmStatic
    fun navigateToTransactionHistory(
        context: Context,
    ) {
        SessionStore.log(0, "---Navigation---", "toTransactionHistoryActivity()")
        try {
            val intent = Intent(context, TransactionHistoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toTransactionHistoryActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    /**
     * Polls are not an activity: a PollsBottomSheetFragment receives the policy id and is shown
     * over the current screen. Unlike the quiz launch, an empty policy id is not rejected here.
     */
    @JvmStatic
    fun navigateToPolls(
        context: Context,
        policyId: String,
    ) {
        SessionStore.log(0, "---Navigation---", "toPollsFragment(policy id: $policyId)")
        try {
            val frag = PollsBottomSheetFragment()
            // setPolicy runs before show, so the fragment already holds its policy when it is
            // handed to the fragment manager.
            frag.setPolicy(context, policyId)
            // The context must be a FragmentActivity. Any other context, such as the application
            // context, makes this cast throw, and the sheet is then only logged, never shown. The
            // tag "polls" names the fragment inside the manager.
            frag.show((context as FragmentActivity).supportFragmentManager, "polls")
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toPollsFragment exception: ${e.stackTraceToString()}",
            )
        }
    }

    /**
     * Uses the same empty-id check and the same "policyId" and "cpId" extras as navigateToQuiz,
     * but targets SpinWheelActivity.
     */
    @JvmStatic
    fun navigateToSpinWheel(
        context: Context,
        policyId: String,
        cpid: String,
    ) {
        SessionStore.log(
            0,
            "---Navigation---",
            "toSpinWheel(policy id: " + policyId + ", cpid: " + cpid + ")",
        )
        try {
            val intent = Intent(
                context,
                SpinWheelActivity::class.java,
            )
            intent.putExtra("policyId", policyId)
            intent.putExtra("cpId", cpid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (policyId.length > 0) {
                context.startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    "Invalid policy id",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } catch (e: Exception) {
            SessionStore.log(
                0,
                "---Navigation---",
                "toSpinWheelActivity exception: ${e.stackTraceToString()}",
            )
        }
    }

    @JvmStatic
    fun navigateToSpinWheel(context: Context, policyId: String) {
        // Passes "" as the cpid, so the "cpId" extra is present but empty.
        navigateToSpinWheel(context, policyId, "")
    }

    // The prizes page opens its page through this name (PrizePageLauncher).
    @JvmStatic
    fun navigateToWebViewByUrl(context: Context, url: String) {
        navigateToWebView(context, url)
    }

    /**
     * Plain web view launch with no policy id, policyType "" rather than null, not full screen and
     * no reward.
     */
    @JvmStatic
    fun navigateToWebView(context: Context, url: String) {
        navigateToWebView(
            context = context,
            url = url,
            policyID = "",
            policyType = "",
            isFullScreen = false,
            shouldReward = false,
        )
    }
}
