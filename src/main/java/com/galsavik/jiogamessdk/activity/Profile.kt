/*
 * Runs a profile-editing screen for username, full name, date of birth, gender and avatar. Edits
 * to these fields update the activity's fields, and updateSaveButton compares them with values
 * read from MiniAppManager.utils. Save stays enabled and hasChanges stays true only while at least
 * one field differs. Every resume shows the progress bar and starts a user-status fetch through
 * UtilApi, passing a ProfileFormUpdater built on this activity. Gender is picked from a popup, the
 * birth date from a DatePickerDialog, and the avatar from a bottom sheet. The five editable values
 * are written to the instance-state Bundle and read back when the activity is recreated.
 */
package com.galsavik.jiogamessdk.activity

import android.app.DatePickerDialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import app.ads.AppStyles
import app.ads.ColorRes

import app.ui.AnalyticsHolder
import app.ui.AvatarFetchCallback
import app.ui.AvatarSheetFragment
import app.ui.GenderDialogBinding
import app.ui.ImageLoadUtils
import app.ui.ListenerMarker
import app.ui.OnOptionCLickListener
import app.ui.ObjectFormatter
import app.ui.ProfileActivityBinding
import app.ui.ProfileEmailWatcher
import app.ui.ProfileFormUpdater
import app.ui.ProfileNameWatcher
import app.ui.ProfileResultLambda
import app.ui.ProfileSnackbarCallback
import app.ui.ProfileUpdateHandler
import app.ui.StateHolderViewModel

import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Passes itself as the listener for the avatar sheet's onManageClick and to the callback helpers
 * given to UtilApi.
 */
class Profile : AppCompatActivity(), ListenerMarker, OnOptionCLickListener {

    val logTag: String? = "Profile"

    /**
     * Lazy, so the layout is inflated on first access in onCreate's setContentView, after setTheme
     * has already run.
     */
    val binding: ProfileActivityBinding by lazy { ProfileActivityBinding.inflate(layoutInflater) }

    private var actionBar: ActionBar? = null
    val avatarDialog: AvatarSheetFragment by lazy { AvatarSheetFragment() }

    // Taps on the version label
    private var tapCount = 0

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onCreate and used only to inflate the gender popup layout.
     */
    private lateinit var genderDialogInflater: LayoutInflater

    /** Whether the dark theme is active. */
    private var isDarkTheme = MiniAppManager.utils.isDarkTheme()

    /** Runtime state, restore on rotation. */
    private var profileImage: String = ""
    /**
     * Holds the working values the user edits. They are compared against stored values in
     * updateSaveButton and sent as-is on save.
     */
    var gamerName: String = ""
    var fullName: String = ""

    //SELECTED DOB FROM DATE PICKER REFORMATTED TO yyyy-MM-dd
    var dob: String = ""

    //SELECTED GENDER(M,F,O)
    var gender: String = ""

    /**
     * Set only by updateGenderLabel, which maps the one-letter gender code to the text in
     * textGender.
     */
    private var genderLabel: String = "" // readable label to display

    /**
     * Read from the "from" intent extra in onCreate, and empty when that extra is absent.
     */
    var sourceScreen: String = "" // where the Activity came from
    /**
     * Written only by updateSaveButton and read by the save click listener, so Save does nothing
     * until a difference has been found.
     */
    private var hasChanges = false // a field differs from the stored profile
    /**
     * Only read here. Until it is true, updateSaveButton changes neither the button nor
     * hasChanges.
     */
    internal var isLoaded = false // initial load complete

    /**
     * Loads the avatar from MiniAppManager.utils.getDefaultAvatarUrl(), or a built-in URL when
     * that returns null, and also stores the URL in profileImage. Glide applies the fixed fallback
     * image if loading fails. Any exception is logged instead of crashing the screen.
     */
    fun renderProfileImage() {
        try {
            //FALL BACK FOR ERROR INSTANCES IF ANY
            val imgNew = MiniAppManager.utils.getDefaultAvatarUrl()
            profileImage = imgNew ?: "https://cdn.example/Profile_Avatar/Avattar1.png"

            val bannerUrl = "https://cdn.example/mc/sp/miniapp/default_user.png"

            Glide.with(this)
                .load(profileImage)
                .error(bannerUrl)
                .centerCrop()
                .apply(RequestOptions().transform(JpegCompressTransformation(80)))
                .apply(RequestOptions().circleCrop())
                .into(binding.profileImageView)

        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, Profile::class.java.simpleName, "Exception renderImage: ${e.message}"
            )
        }
    }

    /**
     * Enables the save button only when a field differs from the stored profile.
     */
    fun updateSaveButton() {
        // Username and full name count as changed only when they are non-empty and differ from the
        // stored value. Clearing either field therefore never enables Save. Date of birth and
        // gender are compared directly, so an empty dob against a stored non-empty one does enable
        // it. Example: gamerName "abc" equal to getLastGameId() and gender "F" against a cached
        // "M" enables Save.
        if (isLoaded) {
            val existingProfile =
                gamerName.isNotEmpty() && gamerName != MiniAppManager.utils.getLastGameId()
            val existingFullName =
                fullName.isNotEmpty() && fullName != MiniAppManager.utils.getPendingGameUrl()
            val existingDob = (dob != MiniAppManager.utils.getSelectedGameId())
            val existingGender = (gender != MiniAppManager.utils.getCachedRegion())

            val shouldEnable = existingProfile || existingFullName || existingDob || existingGender

            if (shouldEnable) {
                binding.saveButton.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, ColorRes.SAVE_ENABLED
                    )
                )
                binding.saveButton.setAlpha(1.0f)
                hasChanges = true
            } else {
                binding.saveButton.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, ColorRes.SAVE_DISABLED
                    )
                )
                binding.saveButton.setAlpha(0.4f)
                hasChanges = false
            }

        }
    }

    /**
     * Unknown or empty codes show "-". This keeps textGender non-empty, so the gender indicator in
     * updateFieldIndicators stays visible.
     */
    internal fun updateGenderLabel() {
        val readableGender = when (gender) {
            "M" -> "Male"
            "F" -> "Female"
            "O" -> "Other"
            else -> "-"
        }
        genderLabel = readableGender
        binding.textGender.text = genderLabel
    }

    /**
     * Shows each field's indicator only while the field has text.
     */
    internal fun updateFieldIndicators() {
        // INVISIBLE rather than GONE, so hiding an indicator leaves the layout unchanged.
        binding.usernameIndicator.visibility =
            if (binding.editTextUsername.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.fullNameIndicator.visibility =
            if (binding.editTextFullName.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.dobIndicator.visibility =
            if (binding.editTextDob.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        binding.genderIndicator.visibility =
            if (binding.textGender.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Dismiss keyboard on touch outside of inputs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN. The tap is compared in raw screen coordinates with the focused
        // EditText's global visible rectangle. Taps inside the field keep the keyboard open. The
        // event is always passed on to super, so touches still reach their views.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the avatar bottom sheet and then requests the reward list, with an AvatarFetchCallback
     * built on this activity receiving the result.
     */
    private fun showAvatarPicker() {
        try {
            avatarDialog.show(supportFragmentManager, avatarDialog.tag)
            UtilApi.Instance.fetchRewardList(this, AvatarFetchCallback(this))
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag!!, "Exception changeAvatar: ${e.message}"
            )
        }
    }

    /**
     * Receives the avatar chosen in the sheet. The image URL gets an AkaToken query parameter
     * whose value comes from getCurrentGameName(), and is then sent with the dimension and avatar
     * id to updateAvatar. The result goes to a ProfileResultLambda.
     */
    override fun onManageClick(imageDimension: String, selectedAvatarId: String, selectedImage: String) {
        MiniAppManager.utils.logMessage(
            1, logTag!!, "onManageClick: $imageDimension,$selectedAvatarId,$selectedImage"
        )
        val imageUrl = selectedImage + "?AkaToken=" + MiniAppManager.utils.getCurrentGameName()
        UtilApi.Instance.updateAvatar(
            this, imageDimension, selectedAvatarId, imageUrl, ProfileResultLambda(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar colour and theme are set before setContentView, so the inflated views
        // pick up the chosen theme.
        if (isDarkTheme) {
            window.statusBarColor =
                ContextCompat.getColor(this, ColorRes.DARK_STATUS_BAR)
            setTheme(AppStyles.DARK_THEME)
        } else {
            window.statusBarColor =
                ContextCompat.getColor(this, ColorRes.LIGHT_STATUS_BAR)
            setTheme(AppStyles.LIGHT_THEME)
        }

        setContentView(binding.root)

        val toolbar = binding.toolbarProfileNew
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // Light system bar appearance in the light theme
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = (
            !isDarkTheme
        )

        title = "Profile"

        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        if (actionBar != null) {
            actionBar!!.setDisplayShowHomeEnabled(true)
        }

        genderDialogInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The ViewModel is scoped to this activity, so the same instance survives rotation while
        // its repository is reassigned on each onCreate.
        val viewModel = ViewModelProvider(this)
            .get(StateHolderViewModel::class.java)
        viewModel.repository = AnalyticsHolder(this)

        val popupViewBinding = GenderDialogBinding.inflate(genderDialogInflater)
        // The last constructor argument makes the popup focusable, so a tap outside it dismisses
        // it and fires the dismiss listener.
        val genderDialog =
            PopupWindow(
                popupViewBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )

        popupViewBinding.root.setOnClickListener {
            genderDialog.dismiss()
        }

        // Each option stores its code, refreshes the label and dismisses. The dismiss listener
        // then re-evaluates Save.
        popupViewBinding.optionMale.setOnClickListener {
            gender = "M"
            updateGenderLabel()
            genderDialog.dismiss()
        }

        popupViewBinding.optionFemale.setOnClickListener {
            gender = "F"
            updateGenderLabel()
            genderDialog.dismiss()
        }

        popupViewBinding.optionOther.setOnClickListener {
            gender = "O"
            updateGenderLabel()
            genderDialog.dismiss()
        }

        sourceScreen = intent.getStringExtra("from") ?: ""

        binding.textGender.setOnClickListener {
            // Rotate the arrow to 90° while the dropdown is open
            val arrow = binding.imaViewArrowGender
            // A duration of 0 with fillAfter makes the arrow jump to 90° and stay there until the
            // dismiss listener replaces the animation.
            val rotate = RotateAnimation(
                0f, 90f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 0
                fillAfter = true
            }
            arrow.startAnimation(rotate)

            genderDialog.showAsDropDown(binding.textGender)
        }

        val logoReq = Glide.with(this)
            .load("https://cdn.example/mc/sp/miniapp/logo/AppIcon128.png")

        ImageLoadUtils.applyRequestOption(80, RequestOptions(), logoReq)
            .into(binding.imaViewLogo)

        binding.editTextDob.setOnClickListener { showDatePicker() }

        // Each tap below the threshold posts a reset 2 seconds later, so the first tap's reset
        // clears the count. The snackbar therefore appears only if the sixth tap comes within 2
        // seconds of the first. Example: taps 1 to 5 raise tapCount to 5, and tap 6 shows the
        // snackbar, sets 0, then the increment leaves it at 1.
        binding.versionLabel.setOnClickListener {
            if (tapCount == 5) {
                Snackbar.make(
                    binding.snackbarAnchor, "MiniApp: 2.6.11", Snackbar.LENGTH_LONG
                ).show()
                tapCount = 0
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ tapCount = 0 }, 2000)
            }
            tapCount++
        }
        genderDialog.setOnDismissListener {
            updateSaveButton()
            // Rotate the arrow back by a full turn
            val rotate = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 0
                fillAfter = true
            }
            binding.imaViewArrowGender.startAnimation(rotate)
        }
        binding.editTextUsername.addTextChangedListener(ProfileEmailWatcher(this))
        binding.editTextFullName.addTextChangedListener(ProfileNameWatcher(this))

        // Ignored unless hasChanges is true. A changed username is handed to the change-username
        // screen with all four values, and no update is sent from here. Otherwise
        // markUserProfileUpdate is called only when full name, date of birth and gender are all
        // non-empty. updateProfile is sent every time, with the progress bar shown first.
        binding.saveButton.setOnClickListener {
            if (hasChanges) {
                if (gamerName != MiniAppManager.utils.getLastGameId()) {
                    Navigator.toArenaChangeUsername(
                        this, gamerName, fullName, dob, gender
                    )
                } else {
                    if ((fullName.isNotEmpty() && dob.isNotEmpty() && gender.isNotEmpty())) {
                        UtilApi.Instance.markUserProfileUpdate(
                            this, ProfileSnackbarCallback(this)
                        )
                    }
                    binding.progressBar.visibility = View.VISIBLE
                    UtilApi.Instance.updateProfile(
                        this, gamerName, fullName, dob, gender, ProfileUpdateHandler(this)
                    )
                }
            }
        }

        binding.avatarButton.setOnClickListener {
            showAvatarPicker()
        }

        binding.profileImageView.setOnClickListener {
            showAvatarPicker()
        }

        binding.privacyButton.setOnClickListener {
            Navigator.Instance.toWebPage(
                this, "https://portal.example/privacy-policy-device/?store_id=${MiniAppManager.utils.getDefaultVersion()}", "", true, true
            )
        }

        binding.termsButton.setOnClickListener {
            Navigator.Instance.toWebPage(
                this, "https://portal.example/t-n-c-device/?store_id=${MiniAppManager.utils.getDefaultVersion()}", "", true, true
            )
        }
    }

    /**
     * Opens the picker on the stored dob when it parses as year-month-day, otherwise on today's
     * date. Example: "1990-07-15" gives 1990, 7, 15, and the dialog gets month 6 because its
     * months start at 0. A malformed value such as "abc" throws in toInt, and the catch falls back
     * to today.
     */
    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        var year = cal[Calendar.YEAR]
        var month = cal[Calendar.MONTH] + 1
        var day = cal[Calendar.DAY_OF_MONTH]
        try {
            if (dob.isNotEmpty()) {
                year = dob.split("-")[0].toInt()
                month = dob.split("-")[1].toInt()
                day = dob.split("-")[2].toInt()
            }
        } catch (e: Exception) {
            year = cal[Calendar.YEAR]
            month = cal[Calendar.MONTH] + 1
            day = cal[Calendar.DAY_OF_MONTH]
        }
        val datePicker = DatePickerDialog(
            this, AppStyles.DATE_PICKER_THEME,
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                val calendar = Calendar.getInstance()
                // Calls Calendar.set(year, month, day) with the picker's zero-based month. Picking
                // 5 March 2001 arrives as month 2 and formats as "2001-03-05".
                calendar[year, month] = day // MONTH IS ZERO-INDEXED
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val formatted = sdf.format(calendar.time)
                binding.editTextDob.setText(formatted)
                dob = formatted // SAVED AS yyyy-MM-dd
                updateSaveButton()
            }, year, month - 1, day
        )
        // Dates after the current time minus this fixed millisecond offset cannot be selected.
        datePicker.datePicker.maxDate = System.currentTimeMillis() - 410240376000L
        datePicker.show()
    }

    /**
     * Before restoring the form fields, restores the default avatar URL from shared preferences
     * into MiniAppManager.utils. It also reads a cookie, derives a key from it with
     * ObjectFormatter.appendAndRead, and loads an integer status code under that key, defaulting
     * to 0. This runs before onResume, whose renderProfileImage call replaces profileImage with
     * that default avatar URL.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val defaultAvatarUrl = MiniAppManager.utils.getProfileImageKey()
        val profImgNew =
            MiniAppManager.utils.getDataFromSP(this, defaultAvatarUrl, MiniAppManager.PrefType.STRING)
        MiniAppManager.utils.setDefaultAvatarUrl((profImgNew ?: "").toString())
        val cookieKey = MiniAppManager.utils.getCookieKey()
        val cookie =
            MiniAppManager.utils.getDataFromSP(this, cookieKey, MiniAppManager.PrefType.STRING)
                ?: ""
        val keyMil = ObjectFormatter.appendAndRead(cookie, MiniAppManager.utils)
        val statusCode = MiniAppManager.utils.getDataFromSP(this, keyMil, MiniAppManager.PrefType.INTEGER)
                ?: 0
        MiniAppManager.utils.setStatusCode(statusCode as Int)
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        profileImage =
            savedInstanceState.getString(
                "profileImage", "https://cdn.example/Profile_Avatar/Avattar1.png"
            )
        gamerName = savedInstanceState.getString("gamerName", "")
        fullName = savedInstanceState.getString("fullName", "")
        dob = savedInstanceState.getString("dob", "")
        gender = savedInstanceState.getString("gender", "")
    }

    /**
     * Runs on every return to the screen. It locks the username field, shows the progress bar and
     * redraws the avatar before starting the asynchronous user-status fetch.
     */
    override fun onResume() {
        super.onResume()

        binding.editTextUsername.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        renderProfileImage()
        UtilApi.Instance.fetchUserStatus(
            this, ProfileFormUpdater(this)
        )
    }

    /**
     * Saves the same keys that onRestoreInstanceState reads. The second "profileImage" put
     * replaces the first, so profileImage is the value restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putString("profileImage", MiniAppManager.utils.getDefaultAvatarUrl())
        outState.putString("gamerName", gamerName)
        outState.putString("fullName", fullName)
        outState.putString("dob", dob)
        outState.putString("gender", gender)
        outState.putString("profileImage", profileImage)
    }
}
