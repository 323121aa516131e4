/*
 * Validates a username field as the user types. Each edit hides the status icon and cancels
 * pending work. An empty value or one equal to the current gamer name is rejected at once; any
 * other value gets a verdict string from MiniAppManager.utils.validateUserName. Only when that
 * verdict says the name is available is a UserNameDelayedTask scheduled one second later. Every
 * view, the handler and the fields written here belong to the UserName instance passed in.
 */
package com.galsavik.jiogamessdk.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import app.ads.StringIds
import app.util.MiniAppManager

internal class UserNameTextWatcher(val userName: UserName) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        userName.binding.statusIcon.visibility = View.INVISIBLE
        // Passing null removes every pending callback and message on this handler. So typing "ab"
        // and then "abc" within a second leaves only the task for "abc" to run.
        userName.handler.removeCallbacksAndMessages(null)
        if (s.toString().isNotEmpty()) {
            //allow for validation
            userName.binding.validationView.visibility = View.VISIBLE
            // The matching branch returns early, so the value is always the verdict text from
            // validateUserName.
            val userNameAPIResponseDeferred: String =
                if (s.toString() == userName.gamerName) {
                    userName.disableSubmitButton()
                    userName.binding.messageText.visibility = View.VISIBLE
                    userName.binding.messageText.text = String.format("New username is same as current username")
                    userName.binding.messageText.setTextColor(
                        ContextCompat.getColor(
                            userName.mContext, ColorRes.errorText
                        )
                    )
                    return
                } else {
                    //validate for username existence
                    MiniAppManager.utils.validateUserName(s.toString())
                }


            // The match ignores case. Any other verdict text is shown to the user as the error
            // message itself.
            if (!userNameAPIResponseDeferred.equals("User name Available", true)) {
                userName.disableSubmitButton()
                userName.binding.messageText.visibility = View.VISIBLE
                userName.binding.messageText.text = userNameAPIResponseDeferred
                userName.binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        userName.mContext, ColorRes.errorText
                    )
                )
            } else {
                // The task gets the exact text seen now; later edits cancel it through
                // removeCallbacksAndMessages above.
                userName.handler.postDelayed(UserNameDelayedTask(userName, s.toString()), 1000)
            }

        } else {
            //set invalid text
            userName.disableSubmitButton()
            // The stored username no longer holds the earlier non-empty entry.
            userName.username = ""
            userName.binding.messageText.text = userName.resources.getString(StringIds.invalidUsername)
            userName.binding.validationView.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
