package com.galsavik.jiogamessdk.utils

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Closes the hosting screen on back, instead of popping its fragment back stack first.
 */
class BackPressCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
