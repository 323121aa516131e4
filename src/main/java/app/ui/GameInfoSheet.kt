/*
 * Shows a game's details (title, developer, publisher, ads, in-app purchases, age group, version,
 * dates, contact) in a bottom sheet that opens fully expanded. The caller fills the fields through
 * readFromJson before the view is created. onViewCreated then copies them into the inflated
 * binding, hiding a row and its divider when its string is empty. The same values go into the
 * saved state bundle under the JSON key names, so a recreated sheet can rebuild itself without a
 * second readFromJson call. Button taps go to companion functions that receive the sheet
 * explicitly and return early when their value is empty.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.IdRes
import app.util.MiniAppManager
import app.util.Navigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONException
import org.json.JSONObject

class GameInfoSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read by every step of onViewCreated, so it is only valid between
     * those callbacks and the view's destruction.
     */
    private lateinit var binding : FeedbackSheetBinding
    /**
     * These lateinit strings must be assigned, by readFromJson or by restore, before onViewCreated
     * or onSaveInstanceState reads them; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var privacyPolicy : String
    private lateinit var website : String
    private lateinit var email : String
    private lateinit var lastReleaseDate : String
    private lateinit var lastUpdated : String
    private lateinit var version : String
    private lateinit var developersName : String
    private lateinit var publishersName : String
    private var containsAds : Boolean = false
    private var containsInAppPurchases : Boolean = false
    private lateinit var ageGroup : String
    private lateinit var gameTitle : String

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // This runs in the show listener, after the dialog has its layout in place, so the
        // internal sheet view can be found and resized.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(IdRes.bottomSheet)
            // If the sheet view is not found, the dialog keeps the default height and collapsed
            // behaviour.
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)

                val params = bottomSheetInternal.layoutParams
                // Setting MATCH_PARENT together with the expanded state makes the sheet fill the
                // screen instead of stopping at its peek height.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetInternal.layoutParams = params

                // Set the state to expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same keys as readFromJson, including the Boolean key spelled
        // "containInAppPurchases", so restore and JSON parsing stay aligned.
        outState.putString("gameTitle",gameTitle)
        outState.putString("privacyPolicy", privacyPolicy)
        outState.putString("website", website)
        outState.putString("email", email)
        outState.putString("lastReleaseDate", lastReleaseDate)
        outState.putString("lastUpdated", lastUpdated)
        outState.putString("version", version)
        outState.putString("developersName", developersName)
        outState.putString("publishersName", publishersName)
        outState.putBoolean("containsAds", containsAds)
        outState.putBoolean("containInAppPurchases", containsInAppPurchases)
        outState.putString("ageGroup", ageGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a fresh show the bundle is null and the fields from readFromJson are used as they
        // are. On restore, a missing string key becomes "" and its row is hidden, while a missing
        // boolean key reads as false.
        savedInstanceState?.let {
            privacyPolicy = it.getString("privacyPolicy") ?: ""
            website = it.getString("website") ?: ""
            email = it.getString("email") ?: ""
            lastReleaseDate = it.getString("lastReleaseDate") ?: ""
            lastUpdated = it.getString("lastUpdated") ?: ""
            version = it.getString("version") ?: ""
            developersName = it.getString("developersName") ?: ""
            publishersName = it.getString("publishersName") ?: ""
            containsAds = it.getBoolean("containsAds")
            containsInAppPurchases = it.getBoolean("containInAppPurchases")
            ageGroup = it.getString("ageGroup") ?: ""
            gameTitle = it.getString("gameTitle") ?: ""
        }

        activity

        binding.closeButton.setOnClickListener { closeSheet(this, it) }

        // An empty title leaves the layout's default text rather than hiding anything.
        if(gameTitle.isNotEmpty()) binding.gameTitleText.text = gameTitle

        // Each optional row hides both its layout and its divider, so no orphaned separator line
        // remains when a value is absent.
        if(developersName.isNotEmpty()){
            binding.developerNameText.text = developersName
            binding.developerNameText.contentDescription = developersName
        } else {
            binding.developerLayout.visibility = View.GONE
            binding.developerDivider.visibility = View.GONE
        }

        if(publishersName.isNotEmpty()) {
            binding.publisherNameText.text = publishersName
            binding.publisherNameText.contentDescription = publishersName
        } else {
            binding.publisherLayout.visibility = View.GONE
            binding.publisherDivider.visibility = View.GONE
        }

        // Both flags always show a visible Yes or No and are never hidden. The content description
        // gives screen readers a full sentence instead of the bare word.
        if(containsAds) {
            binding.containsAdsText.text = "Yes"
            binding.containsAdsText.contentDescription = "Yes, this game contains ads"
        } else {
            binding.containsAdsText.text = "No"
            binding.containsAdsText.contentDescription = "No, this game is not containing ads"
        }

        if(containsInAppPurchases) {
            binding.inAppPurchasesText.text = "Yes"
            binding.inAppPurchasesText.contentDescription = "Yes, this game contains in app purchases"
        } else {
            binding.inAppPurchasesText.text = "No"
            binding.inAppPurchasesText.contentDescription = "No, this game is not containing in app purchases"

        }

        if(ageGroup.isNotEmpty()) {
            binding.ageGroupText.text = ageGroup
            binding.ageGroupText.contentDescription = ageGroup
        } else {
            binding.ageGroupLayout.visibility = View.GONE
            binding.ageGroupDivider.visibility = View.GONE
        }

        if(version.isNotEmpty()) {
            binding.versionText.text = version
            binding.versionText.contentDescription = version
        } else {
            binding.versionLayout.visibility = View.GONE
            binding.versionDivider.visibility = View.GONE
        }

        if(lastUpdated.isNotEmpty()) {
            // Passes the input pattern and the display pattern to formatDate, so lastUpdated must
            // be in the input pattern for the formatted text to be meaningful.
            val lastUpdatedDate = MiniAppManager.utils.formatDate(lastUpdated,"yyyy-MM-dd'T'HH:mm:ss","dd MMM, yyyy")
            binding.lastUpdatedText.text = lastUpdatedDate
            binding.lastUpdatedText.contentDescription = lastUpdatedDate
        } else {
            binding.lastUpdatedLayout.visibility = View.GONE
            binding.lastUpdatedDivider.visibility = View.GONE
        }

        if(lastReleaseDate.isNotEmpty()) {
            val lastReleased = MiniAppManager.utils.formatDate(lastReleaseDate,"yyyy-MM-dd'T'HH:mm:ss","dd MMM, yyyy")
            binding.lastReleasedText.text = lastReleased
            binding.lastReleasedText.contentDescription = lastReleased
        } else {
            binding.lastReleasedLayout.visibility = View.GONE
            binding.lastReleasedDivider.visibility = View.GONE
        }

        // Only the text is hidden here; the email button stays visible, and sendEmail ignores taps
        // while email is empty.
        if(email.isNotEmpty()) {
            binding.emailText.text = email
            binding.emailText.contentDescription = email
        } else {
            binding.emailText.visibility = View.GONE
        }

        binding.privacyPolicyButton.setOnClickListener { openPrivacyPolicy(this, it) }

        binding.websiteButton.setOnClickListener { openWebsite(this, it) }

        binding.emailButton.setOnClickListener { sendEmail(this, it) }

    }

    /**
     * Every key is read with a strict getter, so a missing key or a non-boolean flag throws
     * JSONException. Fields assigned before the failing key keep their new values.
     */
    @Throws(JSONException::class)
    fun readFromJson(jsonObject: JSONObject) {
        privacyPolicy = jsonObject.getString("privacyPolicy")
        website = jsonObject.getString("website")
        email = jsonObject.getString("email")
        lastReleaseDate = jsonObject.getString("lastReleaseDate")
        lastUpdated = jsonObject.getString("lastUpdated")
        version = jsonObject.getString("version")
        developersName = jsonObject.getString("developersName")
        publishersName = jsonObject.getString("publishersName")
        containsAds = jsonObject.getBoolean("containsAds")
        containsInAppPurchases = jsonObject.getBoolean("containInAppPurchases")
        ageGroup = jsonObject.getString("ageGroup")
        gameTitle = jsonObject.getString("gameTitle")
    }

    companion object {

        /**
         * The stored string is parsed directly as the intent data, so it must already be a
         * complete URI, such as a mailto: address, for ACTION_SENDTO to find a handler. The
         * chooser lets the user pick the mail app.
         */
        private fun sendEmail(sheet : GameInfoSheet,view : View){
            if(sheet.email.isEmpty()) return
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(sheet.email)
            sheet.startActivity(Intent.createChooser(emailIntent, "Send feedback"))
        }

        /**
         * Passes the view's context and the raw website string to Navigator.toAnywhere.
         */
        private fun openWebsite(sheet : GameInfoSheet,view: View) {
            if(sheet.website.isEmpty()) return
            Navigator.toAnywhere(view.context,sheet.website)
        }

        /**
         * Works the same way as openWebsite but uses the privacy policy string.
         */
        private fun openPrivacyPolicy(sheet : GameInfoSheet,view: View) {
            if(sheet.privacyPolicy.isEmpty()) return
            Navigator.toAnywhere(view.context,sheet.privacyPolicy)
        }

        /**
         * Dismissing removes the dialog. The fields remain on the instance until it is discarded.
         */
        private fun closeSheet(sheet : GameInfoSheet,view: View) {
            sheet.dismiss()
        }
    }

    init {
        context
        MiniAppManager.utils.getCurrentGameName()
    }
}
