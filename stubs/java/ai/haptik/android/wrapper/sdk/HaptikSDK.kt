// Stand-in for the Haptik chat SDK's wrapper entry point (ai.haptik.android.wrapper.sdk, which no registry serves): it
// keeps what the host hands it (the context, the launch message, the conversation it asked for, a logout) so that a
// run or a test can see it; no chat screen opens and nothing is sent anywhere.
package ai.haptik.android.wrapper.sdk

import ai.haptik.android.wrapper.sdk.model.InitData
import ai.haptik.android.wrapper.sdk.model.SignupData
import android.content.Context

object HaptikSDK {
    var context: Context? = null
        private set
    var launchMessage: String? = null
        private set
    var launchMessageHidden = false
        private set
    var launchMessageSkipped = false
        private set
    /** The signed-in user of the last loadConversation, null for a guest conversation or none. */
    var signupData: SignupData? = null
        private set
    /** How many conversations were asked for, signed-in and guest together. */
    var conversationsLoaded = 0
        private set
    var guestConversation = false
        private set
    var loggedOut = false
        private set

    /** The look the host asked for at init: colour, composer placeholder, header, language. */
    var initData: InitData? = null
        private set

    fun init(context: Context, initData: InitData = InitData()) {
        this.context = context
        this.initData = initData
    }

    fun setLaunchMessage(message: String, hidden: Boolean, skipMessage: Boolean) {
        launchMessage = message
        launchMessageHidden = hidden
        launchMessageSkipped = skipMessage
    }

    fun loadConversation(signupData: SignupData) {
        this.signupData = signupData
        guestConversation = false
        loggedOut = false
        conversationsLoaded++
    }

    fun loadGuestConversation() {
        signupData = null
        guestConversation = true
        conversationsLoaded++
    }

    fun logout(context: Context) {
        loggedOut = true
    }
}
