/*
 * Hosts a web game in a WebView, set up from intent extras for the URL, orientation, game id,
 * injected script and full-screen flag. A URL containing "/gameplay" switches on gameplay mode:
 * the session is reported through UtilApi, system bars are hidden, a guest may see a timed
 * free-trial banner, and a polling coroutine runs while the activity is resumed, restarted in
 * onResume and cancelled in onPause and onDestroy. Once markPaymentPending and setPaymentDeadline
 * have been called, onResume shows a payment overlay and starts a CloudGamesTimer for the time
 * left. Every exit runs through closeGame, and URL, game id and banner flags survive recreation
 * through the saved-state Bundle.
 */
package com.galsavik.jiogamessdk.activity.cloud

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.PageRefreshListener
import app.ui.CloudGamesEventHandler
import app.ui.CloudGamesViewBinder
import app.ui.CloudGamesWebViewClient
import app.ui.CloudGamesTimer
import app.ui.CloudGamesPollCoroutine
import app.ui.CloudGamesBackHandler
import app.ui.CloudGamesBinding
import app.ads.ColorRes
import app.ads.LayoutIds
import app.ads.IdRes
import app.ads.AppStyles
import app.util.UtilApi
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CloudGames   : AppCompatActivity(), PageRefreshListener {
     val logTag = "CloudGamesActivity"
     /**
      * Script handed to CloudGamesWebViewClient; stays empty when the "jsInjection" extra is
      * absent.
      */
     private var jsInjection: String = ""
     var gameId: String = ""
     /**
      * Stays -1 until onCreate reads the extra, whose default of 1 selects landscape.
      */
     private var orientation = -1
     private var isDarkTheme = MiniAppManager.utils.isDarkThemeEnabled()
     @JvmField var currentUrl: String = ""
     private var paymentTimer: CloudGamesTimer? = null
     @JvmField var paymentPending = false
     /**
      * Starts at creation time, so if setPaymentDeadline is never called, onResume computes a
      * remaining time of zero or less.
      */
     private var paymentDeadline: Long = System.currentTimeMillis()
     /**
      * The binder is created and invoked on first access, which is the setContentView call in
      * onCreate, and its result is cast to CloudGamesBinding.
      */
     val bindingLazy = lazy { CloudGamesViewBinder(this)() as CloudGamesBinding }
     val binding: CloudGamesBinding get() = bindingLazy.value

     private var isFullScreen = false
     private val coroutineScope = CoroutineScope(Dispatchers.Main)
     private var gameplayJob: Job? = null
     private var mainHandler: Handler? = null
     private var delayedTask: Runnable? = null
     /**
      * Together with taskRunning, this tracks the five-second banner task and is written to the
      * saved Bundle so that a recreated activity can tell whether the task already fired.
      */
     private var taskCompleted = false
     private var taskRunning = false
     /**
      * Read once from shared preferences when the instance is constructed, so the flag that the
      * delayed task stores later does not change this value for the current instance.
      */
     private val trialShown: Boolean =
         MiniAppManager.utils.getDataFromSP(
             this@CloudGames,
             MiniAppManager.utils.getFreeTrialMessageKey(),
             PrefType.BOOLEAN
         ) as Boolean
     val recentGameAction = "JioGamesHomeFragment.RecentGameEvent"


     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)

         statusBarCustomization()
         // Both flags are false on a first launch because there is no saved Bundle.
         taskCompleted = savedInstanceState?.getBoolean("taskCompleted") ?: false
         taskRunning = savedInstanceState?.getBoolean("taskRunning") ?: false

         val title = intent.getStringExtra("title")
         isFullScreen = intent.getBooleanExtra("isFullScreen", false)
         jsInjection = intent.getStringExtra("jsInjection") ?: ""
         orientation = intent.getIntExtra("orientation", 1)
         // "0" is the fallback id, and the device-info call below treats it as having no game.
         gameId = intent.getStringExtra("gameID") ?: "0"


         // Extra value 1 maps to landscape, 2 to portrait, and anything else leaves the
         // orientation unspecified.
         requestedOrientation = when (orientation) {
             1 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
             2 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
             else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
         }
         setContentView(bindingLazy.value.root)


         val windowInsetsController =
             WindowInsetsControllerCompat(window, window.decorView)
         windowInsetsController.isAppearanceLightStatusBars = true

         currentUrl = intent.getStringExtra("url") ?: ""
         // The same substring test on currentUrl picks the mode in the lifecycle methods and the
         // back button, so a URL restored in onRestoreInstanceState changes their behaviour.
         if (currentUrl.contains("/gameplay")){
             UtilApi.Instance.markCloudGP(this@CloudGames, gameId, CloudGamesEventHandler(this@CloudGames))
             // Cancelling first keeps a single poll job, and onResume runs right after onCreate
             // and replaces this job in the same way.
             gameplayJob?.cancel()
             gameplayJob = coroutineScope.launch { CloudGamesPollCoroutine(this@CloudGames) }

             // Broadcasts the action name with no extras.
             sendBroadcast(android.content.Intent(recentGameAction))
             // The banner appears only for a guest whose trial message is not yet stored and who
             // has a non-empty last recent game.
             if (MiniAppManager.utils.isGuest() && !trialShown && MiniAppManager.utils.getLastRecentGame().isNotEmpty() ) {
                 bindingLazy.value.trialBanner.visibility = View.VISIBLE
                 // With a feed index of 7 and a last game "Chess", the text reads "Congratulation!
                 // 7 days trial for\nChess is now active".
                 bindingLazy.value.trialMessage.text = String.format(buildString {
                     append("Congratulation! ")
                     append(MiniAppManager.utils.getFeedIndex())
                     append(" days trial for\n")
                     append(MiniAppManager.utils.getLastRecentGame())
                     append(" is now active")
                 })
                 // On a fresh start the five-second task is scheduled; if the task had already
                 // fired before recreation, its effects are applied again at once and the banner
                 // is hidden.
                 if (!taskCompleted && !taskRunning) {
                     startDelayedTask()
                 } else if (taskCompleted) {
                     taskCompleted = true
                     taskRunning = false
                     MiniAppManager.utils.putDataToSP(
                         this@CloudGames,
                         MiniAppManager.utils.getFreeTrialMessageKey(),
                         true,
                         PrefType.BOOLEAN
                     )
                     MiniAppManager.utils.setLastRecentGame("")
                     MiniAppManager.utils.setFeedIndex(0)
                     bindingLazy.value.trialBanner.visibility = View.GONE
                 }
             }
             // Gameplay goes edge to edge with the system bars hidden, and a swipe shows them only
             // briefly.
             bindingLazy.value.loadingView.visibility = View.GONE
             WindowCompat.setDecorFitsSystemWindows(window, false)
             val controller_simple = WindowInsetsControllerCompat(window, window.decorView)
             controller_simple.hide(WindowInsetsCompat.Type.systemBars())
             controller_simple.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
             bindingLazy.value.toolbarView.visibility = View.GONE
             // Device info is posted as {"game_id": id} only for a real id, so an empty id or the
             // default "0" is skipped.
             if (gameId.isNotEmpty() && gameId != "0") {
                 val json = JSONObject().apply { put("game_id", gameId) }.toString()
                 UtilApi.Instance.sendDeviceInfo(this@CloudGames, json.toRequestBody("application/json; charset=utf-8".toMediaType()))
             }
         }
         else {
             bindingLazy.value.loadingView.visibility = View.VISIBLE
         }
         // During gameplay the back button asks for confirmation through showMessageDialog, and on
         // other pages it closes at once.
         bindingLazy.value.backButton.setOnClickListener {
                if(currentUrl.contains("/gameplay")){
                    showMessageDialog("Do you wish to quit this game session?")
                }else {
                    closeGame()
                }
            }
            // System back presses go to CloudGamesBackHandler, which is bound to this activity's
            // lifecycle.
            onBackPressedDispatcher.addCallback(
                this,CloudGamesBackHandler(this@CloudGames)
            )
       // This overrides the earlier setting: dark status bar icons are used only when the dark
       // theme is off.
       WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDarkTheme
       bindingLazy.value.urlText.text = MiniAppManager.utils.getDomain(currentUrl)
            val webSettings: WebSettings = bindingLazy.value.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            // Every page load goes to the network, and a text zoom of 100 keeps the page from
            // scaling with the system font size.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.textZoom = 100

            // This activity serves as both the context and the refresh listener for the client,
            // which also receives the starting URL and the injected script.
            bindingLazy.value.webView.webViewClient = CloudGamesWebViewClient(this, this, currentUrl, jsInjection)
            bindingLazy.value.webView.webChromeClient = WebChromeClient()
            bindingLazy.value.webView.loadUrl(currentUrl) // Ensure the URL is loaded here.
    }

     override fun onDestroy() {
         super.onDestroy()
         // Removes the banner callback that may still be pending, so it cannot touch the binding
         // after the activity is destroyed.
         delayedTask?.let { mainHandler?.removeCallbacks(it) }
         taskRunning = false
         if (currentUrl.contains("/gameplay")) {
             gameplayJob?.cancel()
             // The whole scope is cancelled only in gameplay mode.
             coroutineScope.cancel()
         }
     }

     override fun onPause() {
         super.onPause()
         // Polling stops while the activity is paused, and onResume starts a new job.
         if (currentUrl.contains("/gameplay")) {
             gameplayJob?.cancel()
         }
     }

     override fun onRestoreInstanceState(savedInstanceState: Bundle) {
         super.onRestoreInstanceState(savedInstanceState)
         // Restores the status code from a preference whose key is the stored cookie string, or an
         // empty string, joined with the nav API key; a missing value gives 0.
         MiniAppManager.utils.setStatusCode((MiniAppManager.utils.getDataFromSP(this, (MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.getCookieKey(), PrefType.STRING) ?: "") as String + MiniAppManager.utils.getNavApiKey(), PrefType.INTEGER) ?: 0) as Int)
         isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
         currentUrl = savedInstanceState.getString("url") ?: ""
         gameId = savedInstanceState.getString("gameID") ?: "0"
         isFullScreen = savedInstanceState.getBoolean("isFullScreen")
         // Reads the WebView history that saveState wrote into the same Bundle in
         // onSaveInstanceState.
         bindingLazy.value.webView.restoreState(savedInstanceState)
     }

     override fun onResume() {
         super.onResume()

         // The timer receives deadline minus now: a deadline set 60000 ms ahead and a resume 15000
         // ms later give it 45000 ms.
         if (paymentPending) {
             bindingLazy.value.paymentLayout.visibility = View.VISIBLE
             val remaining = paymentDeadline - System.currentTimeMillis()
             MiniAppManager.utils.loadLottieAnimation(
                 bindingLazy.value.secondAnimation,
                 "payment.json"
             )
             MiniAppManager.utils.loadLottieAnimation(
                 bindingLazy.value.thirdAnimation,
                 "preloader%201.json"
             )
             paymentTimer = CloudGamesTimer(remaining, this@CloudGames)
             paymentTimer?.start()
         }

         if (currentUrl.contains("/gameplay")) {
             gameplayJob?.cancel()
             gameplayJob = coroutineScope.launch { CloudGamesPollCoroutine(this@CloudGames) }
         }
     }

     override fun onSaveInstanceState(outState: Bundle) {
         super.onSaveInstanceState(outState)
         outState.putBoolean("isDarkTheme", isDarkTheme)
         outState.putString("url", currentUrl)
         outState.putString("gameID", gameId)
         outState.putBoolean("isFullScreen", isFullScreen)
         outState.putBoolean("taskCompleted", taskCompleted)
         outState.putBoolean("taskRunning", taskRunning)
         bindingLazy.value.webView.saveState(outState)
     }



     /**
      * Runs before setContentView so that setTheme applies to the inflated views, and both theme
      * branches set the same colour and theme.
      */
     private fun statusBarCustomization() {
         if (isDarkTheme) {
             window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)
             setTheme(AppStyles.cloudGamesTheme)
         } else {
             window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)
             setTheme(AppStyles.cloudGamesTheme)
         }

         // Below Android R the status bar is hidden with the fullscreen UI flag and the action bar
         // is hidden too; from R on, the window insets controller hides only the status bars.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
             window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
             val actionBar = supportActionBar
             actionBar?.hide()
         } else {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                 val controller = window.decorView.windowInsetsController
                 controller?.hide(android.view.WindowInsets.Type.statusBars())
             }
         }
     }


     /**
      * A refresh request only writes a log line and does not reload the WebView.
      */
     override fun refreshPage() {
         MiniAppManager.utils.logMessage(
             Log.INFO,
             logTag,
             "Refresh page on $logTag"
         )
     }

     // Hides the trial banner after five seconds and remembers that it was shown.
     private fun startDelayedTask() {
         // The runnable is posted to the main looper, so it changes views on the UI thread; if
         // setup throws, the error is logged at level 0 and taskRunning stays false.
         try {
            mainHandler = Handler(Looper.getMainLooper())
             delayedTask = Runnable {
                 taskCompleted = true
                 MiniAppManager.utils.putDataToSP(
                     this@CloudGames,
                     MiniAppManager.utils.getFreeTrialMessageKey(),
                     true,
                     PrefType.BOOLEAN
                 )
                 MiniAppManager.utils.setLastRecentGame("")
                 // DEFAULT_VALUE resets the feed index to 0, as the restore path in onCreate does.
                 MiniAppManager.utils.setFeedIndex(DEFAULT_VALUE)
                 this@CloudGames.bindingLazy.value.trialBanner.visibility = View.GONE
            }
             // taskRunning is set only after the post succeeds, so a failed post leaves both flags
             // false.
             mainHandler?.postDelayed(delayedTask!!, 5000)
             taskRunning = true
         } catch (e: Exception) {
             MiniAppManager.utils.logMessage(
                 0,
                 logTag,
                 "exception startTaskWithDelay: ${e.message}"
             )
         }
     }

     private fun dismissDialog(dialog: AlertDialog, view: View) {
         dialog.dismiss()
     }
     /**
      * Dismisses the dialog before closing the game so that it does not outlive the finishing
      * activity.
      */
     private fun dismissAndExit(dialog: AlertDialog, context: CloudGames, view: View) {
         dialog.dismiss()
         context.closeGame()
     }

     override fun onSupportNavigateUp(): Boolean {
         closeGame()
         return true
     }

     /**
      * The shared message layout is used with its text and share sections hidden: Exit closes the
      * game, Cancel only dismisses, and a back press or an outside tap also cancels.
      */
     fun showMessageDialog(message: String) {
         val dialogBuilder = AlertDialog.Builder(this@CloudGames)
         val view = layoutInflater.inflate(LayoutIds.messageDialog, null)

         dialogBuilder.setView(view).setCancelable(true)


         val alertDialog = dialogBuilder.create()
         alertDialog.show()
         // The background is set after show(), when the dialog window already has its decor view.
         alertDialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

         val messageTextView = view.findViewById<TextView>(IdRes.messageText)
         messageTextView.text = message

         val exitButton = view.findViewById<TextView>(IdRes.exitButton)
         val cancelButton = view.findViewById<TextView>(IdRes.cancelButton)

         val textLayout = view.findViewById<LinearLayout>(IdRes.textLayout)
         textLayout.visibility = View.GONE

         val shareIcon = view.findViewById<LinearLayout>(IdRes.shareLayout)
         shareIcon.visibility = View.GONE

         exitButton.setOnClickListener { dismissAndExit(alertDialog, this, it) }
         cancelButton.setOnClickListener { dismissDialog(alertDialog, it) }
     }

     /**
      * The payment timer is cancelled first so it cannot call back into the activity, then the
      * WebView is destroyed before finish().
      */
     fun closeGame() {
         paymentTimer?.cancel()
         bindingLazy.value.webView.destroy()
         finish()
     }

     /**
      * The deadline is in epoch milliseconds, because onResume subtracts
      * System.currentTimeMillis() from it.
      */
     fun setPaymentDeadline(deadline: Long) {
         paymentDeadline = deadline
     }

     /**
      * The flag takes effect on the next onResume, which shows the payment overlay and starts the
      * timer.
      */
     fun markPaymentPending() {
         paymentPending = true
     }

     companion object {
         const val DEFAULT_VALUE = 0
     }
 }
