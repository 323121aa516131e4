/*
 * Shows a bottom sheet reporting a lost connection, with an action button and a close button.
 * setErrorMessage must be called before the view is created, because onViewCreated copies the
 * message and label fields into the views and both fields start empty. onCreateView binds the four
 * views by hand, onViewCreated wires the buttons, and onAttach loads the shake animation used when
 * Retry is tapped while still offline. Retry starts a login through the SDK service and locks the
 * button. Closing the sheet or pressing back dismisses it and tells the mini-app config that games
 * stopped.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ads.AnimIds
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.JioGamesSdkManager
import app.util.MiniAppManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NetworkErrorDialog : BottomSheetDialogFragment() {

    private var message: String = ""
    private var actionLabel: String = ""
    private var hideCloseButton: Boolean = false
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NetworkErrorBinding
    /**
     * Loaded in onAttach. While it is null, an offline Retry tap gives no visible feedback.
     */
    private var shakeAnim: Animation? = null

    fun setErrorMessage(){
        message = "Please check your internet connection\nand try again!!"
        actionLabel = "Retry"
        hideCloseButton = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root must be a CardView, or the cast when building the binding throws
        // ClassCastException.
        val rootView: View =
            inflater.inflate(LayoutIds.networkErrorDialog, container, false)

        // The id of the view being looked up, reported if it is missing
        var missingId = IdRes.actionButton
        // missingId is updated before each lookup, so the first absent view falls through to the
        // throw below with its own id; for example, a missing close button reports the closeButton
        // resource name.
        val actionButton: Button? = rootView.findViewById(missingId)
        if (actionButton != null) {
            missingId = IdRes.closeButton
            val closeButton: ImageView? = rootView.findViewById(missingId)
            if (closeButton != null) {
                missingId = IdRes.messageText
                val messageView: TextView? = rootView.findViewById(missingId)
                if (messageView != null) {
                    binding =
                        NetworkErrorBinding(rootView as CardView, actionButton, closeButton, messageView)

                    return binding.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Returning true consumes the back key so the default cancel does not also run, while any
        // other key falls through to the dialog's normal handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                val config = MiniAppManager.utils.getMiniAppConfig()
                config?.onGamesStopped()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.text = actionLabel
        binding.messageView.text = message

        if (hideCloseButton)
            // INVISIBLE keeps the button's space in the layout instead of collapsing it.
            binding.closeButton.visibility = View.INVISIBLE

        binding.closeButton.setOnClickListener {
            dismiss()
            val config = MiniAppManager.utils.getMiniAppConfig()
            config?.onGamesStopped()
        }

        binding.actionButton.setOnClickListener {
            val context = context ?: return@setOnClickListener

            // The button's label doubles as its state. "Retry" means a login may be attempted, and
            // any other label just dismisses; with the empty default label left by an unset
            // message, a tap closes the sheet.
            if (binding.actionButton.text == "Retry") {
                if (MiniAppManager.utils.isOnline(context)) {
                    // If no mini-app config is available, the tap does nothing and the label stays
                    // "Retry".
                    MiniAppManager.utils.getMiniAppConfig()?.let { config ->
                        val sdkService =
                            JioGamesSdkManager.getSdkService(context)
                        val sessionCache =
                            MiniAppManager.utils.getSessionCache()

                        sdkService.loginWithWot(sessionCache, config)
                        binding.actionButton.text = "Processing..."
                        // Disabling the button blocks a second login request from this sheet, and
                        // this class never re-enables it.
                        binding.actionButton.isEnabled = false
                    }
                } else {
                    shakeAnim?.let {
                        binding.actionButton.startAnimation(it)
                    }
                }
            } else {
                dismiss()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loaded on attach so the animation is ready before any button can be tapped.
        shakeAnim = AnimationUtils.loadAnimation(context, AnimIds.shake)
    }
}
