// Stand-in for the Haptik chat SDK's SignupData (not served by any registry): the user a conversation is opened for.
package ai.haptik.android.wrapper.sdk.model

import org.json.JSONObject

class SignupData {
    var authCode: String = ""
    var authId: String = ""
    var signupType: String = ""
    var email: String = ""
    var mobileNo: String = ""
    var userName: String = ""
    var customData: JSONObject? = null
}
