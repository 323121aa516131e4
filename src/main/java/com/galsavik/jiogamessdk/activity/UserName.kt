/*
 * Shows a profile screen where the user views and edits a gamer name, then submits a profile
 * update. onCreate applies the theme, reads the username, full name, birth date and gender from
 * the intent, loads the avatar and wires the buttons. Typing in the name field greys submit and,
 * after a pause, posts a GamerNameUpdateTask that validates the text through
 * validateDataViewModel. onResume asks MiniAppManager whether the name may change and sets
 * canGamerNameBeChanged and the submit button to match. Both flags must be true before submit
 * sends the update, and saved state carries the theme, flag and gamer name across recreation.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.json.JSONObject
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.StringIds
import app.ui.AnalyticsHolder
import app.ui.ImageLoadUtils
import com.galsavik.jiogamessdk.utils.PrefKeys
import app.ui.StateHolderViewModel
import app.ui.UserNameBinding
import app.util.EventTracker
import app.util.MiniAppManager
import util.ProfileUpdateListener
import com.galsavik.jiogamessdk.utils.UserNameListener
import app.util.UtilApi

class UserName : AppCompatActivity() {
    lateinit var mContext: UserName
    /**
     * Set only by the checkGamerNameChange listener in onResume; it gates both the edit button and
     * submit.
     */
    var canGamerNameBeChanged = false
    /**
     * Uses the main looper, so the debounced validation tasks run on the UI thread;
     * afterTextChanged clears every pending message on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * onCreate picks the theme from this value; onRestoreInstanceState runs later and only then
     * replaces it with the saved one.
     */
    private var isDarkTheme: Boolean = MiniAppManager.utils.isFirstRun()
    private var avatarUrl: String = ""
    var gamerName: String = ""
    /**
     * Matches the submit button's look: disableSubmitButton clears it, enableSubmitButton sets it,
     * and submit checks it.
     */
    private var isSubmitEnabled = true

    var username = ""
    private var fullName = ""
    private var dob = ""
    private var gender = ""


    // View Binding
    internal val binding by lazy {
        UserNameBinding.inflate(layoutInflater)
    }

    /**
     * Comes from ViewModelProvider, so it is kept across recreation, but its repository is
     * replaced in every onCreate; GamerNameUpdateTask reads both, and both are set before the text
     * watcher is attached.
     */
    internal lateinit var validateDataViewModel: StateHolderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.DARK_THEME_COLOR_ID)
            setTheme(AppStyles.DARK_STYLE_ID)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.LT_THEME_COLOR_ID)
            setTheme(AppStyles.LIGHT_STYLE_ID)
        }
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = !isDarkTheme
        setContentView(binding.root)

        val toolbar = binding.toolbarChangeUsername

        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        title = resources.getString(StringIds.USER_NAME_TOOLBAR_TITLE)
        // A missing extra gives null, and null.toString() yields the text "null", so these fields
        // are never null.
        username = intent.getStringExtra("username").toString()
        fullName = intent.getStringExtra("fullName").toString()
        dob = intent.getStringExtra("dob").toString()
        gender = intent.getStringExtra("gender").toString()
        // avatarUrl starts empty, so this branch always runs: the stored profile image URL is
        // used, or a default URL when none is stored.
        if (avatarUrl.isEmpty()) {
            avatarUrl =
                (MiniAppManager.utils.getDataFromSP(
                    this,
                    MiniAppManager.utils.getProfileImageKey(),
                    MiniAppManager.PrefType.STRING
                )
                    ?: "https://cdn.example/Profile_Avatar/Avattar1.png").toString()

        }


        // If the avatar fails to load, Glide shows the error URL instead; the request then passes
        // through ImageLoadUtils.applyOptions with a circle crop before loading into the profile
        // icon.
        val req = Glide
            .with(this)
            .load(avatarUrl)
            .centerCrop()
            .error("https://cdn.example/mc/sp/miniapp/default_user.png")
            .apply(RequestOptions().circleCrop())
            .centerCrop()

        ImageLoadUtils
            .applyOptions(80, RequestOptions(), req)
            .apply(
                RequestOptions().circleCrop()
            )
            .into(binding.iconProfile)

        binding.userNameText.text = username

        binding.editButton.setOnClickListener {
            // The switch to the edit layout is allowed only after onResume's check has enabled
            // changes.
            if (canGamerNameBeChanged) {
                binding.currentUsernameLayout.visibility = View.GONE
                binding.linearLayout.visibility = View.VISIBLE
            }
        }

        binding.crossButton.setOnClickListener {
            finish()
        }
        validateDataViewModel = ViewModelProvider(this@UserName)[StateHolderViewModel::class.java]
        validateDataViewModel.repository = AnalyticsHolder(mContext)

        // The field is filled before the watcher is attached, so this first fill starts no
        // validation.
        binding.editTextNewUsername.text = Editable.Factory.getInstance().newEditable(username)

        binding.editTextNewUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Can be Ignored
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Any edit greys out submit; only enableSubmitButton turns it back on.
                if (isSubmitEnabled) {
                    disableSubmitButton()
                }
            }

            override fun afterTextChanged(editable: Editable) {
                // Debounce: each change cancels the pending task and schedules a new one 880 ms
                // later, so typing "a", "ab", "abc" within that window sends one request, for
                // "abc".
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(GamerNameUpdateTask(this@UserName, editable), 880)
            }

        })

        binding.submitGamerName.setOnClickListener {
            // Both checks are needed: the change permission from onResume and the enabled state,
            // which any edit clears.
            if (canGamerNameBeChanged && isSubmitEnabled) {
                binding.crossButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                // While the request runs, the close button is hidden and the progress bar is
                // shown. They are restored when the request fails or does not report success.
                UtilApi.instance.updateUserProfile(
                    mContext,
                    username, fullName, dob, gender,
                    object : ProfileUpdateListener {
                        override fun onResponse(json: JSONObject) {
                            try {
                                val message = json.getString("message")
                                // The screen closes only when the message contains "success", in
                                // any letter case. A missing "message" key throws and, like any
                                // other message, restores the close button and hides the spinner.
                                if (message.contains("success", ignoreCase = true)) {
                                    finish()
                                    return
                                }
                            } catch (e: Exception) {

                            }
                            runOnUiThread {
                                binding.crossButton.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        }

                        // Every error, whatever its code, only restores the close button and hides
                        // the spinner, and the screen stays open for another try.
                        override fun onError(e: Exception?, message: String?, code: Int) {
                            runOnUiThread {
                                binding.crossButton.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.INVISIBLE
                            }
                        }

                    }
                )
            }

        }
    }

    /**
     * Greys the submit card to GRAY_BG at 40% alpha and blocks submits.
     */
    fun disableSubmitButton() {
        binding.submitGamerName.setCardBackgroundColor(
            ContextCompat.getColor(this, ColorRes.GRAY_BG)
        )
        binding.submitGamerName.alpha = 0.4f
        isSubmitEnabled = false
    }

    /**
     * Reverses disableSubmitButton: primary colour, full alpha, and submits allowed again.
     */
    fun enableSubmitButton() {
        binding.submitGamerName.setCardBackgroundColor(
            ContextCompat.getColor(this, ColorRes.Primary_Launch_D)
        )
        binding.submitGamerName.alpha = 1f
        isSubmitEnabled = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the stored cookie and turns it into a preference key with PrefKeys.appendAndRead,
        // using empty text when no cookie is stored. The integer stored under that key becomes the
        // status code, or 0 when it is absent.
        var cookie = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCookieKey(),
            MiniAppManager.PrefType.STRING
        )
        MiniAppManager.utils.setStatusCode(
            (MiniAppManager.utils.getDataFromSP(
                this,
                PrefKeys.appendAndRead(cookie ?: "", MiniAppManager.utils),
                MiniAppManager.PrefType.INTEGER
            )
                ?: 0) as Int
        )
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        canGamerNameBeChanged = savedInstanceState.getBoolean("canGamerNameBeChanged")
        // onResume runs after this restore and takes the name back from getLastGameId when it is
        // not empty, so the saved gamer name survives recreation.
        gamerName = savedInstanceState.getString("gamerName", "")
        MiniAppManager.utils.setLastGameId(gamerName)

        val lastChanged = savedInstanceState.getString("lastChanged", "")
        // getString with a default returns "" rather than null for a missing key, so the !! does
        // not throw here.
        MiniAppManager.utils.setCurrentGameIcon(lastChanged!!)
    }

    override fun onResume() {
        super.onResume()
        EventTracker(this).trackPlacement("ob_ep", "", "", "")
        if (MiniAppManager.utils.getLastGameId().isNotEmpty()) {
            gamerName = MiniAppManager.utils.getLastGameId()
        }
        // The listener sets canGamerNameBeChanged and the submit button's state together, in
        // either direction.
        MiniAppManager.utils.checkGamerNameChange(
            this@UserName,
            object : UserNameListener {
                override fun enableSubmit() {
                    canGamerNameBeChanged = true
                    enableSubmitButton()
                }

                override fun disableSubmit() {
                    canGamerNameBeChanged = false
                    disableSubmitButton()
                }

            }
        )
        binding.currentGamerText.text = gamerName

        // Resetting the text on every resume fires the text watcher. It greys submit if submit is
        // enabled at that moment and schedules a validation of username 880 ms later.
        binding.editTextNewUsername.text = Editable.Factory.getInstance().newEditable(username)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putBoolean("canGamerNameBeChanged", canGamerNameBeChanged)
        outState.putString("gamerName", gamerName)
        // The last name-change value from MiniAppManager is saved here and passed to
        // setCurrentGameIcon on restore.
        outState.putString("lastChanged", MiniAppManager.utils.getLastGamerNameChanged())
    }
}
