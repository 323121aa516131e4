package com.galsavik.jiogamessdk.utils

import app.ui.ObjectFormatter
import app.util.MiniAppManager

/**
 * The preference key under which a screen finds the user's coin balance (the status code) again
 * after process death, under the names the screens call it by; ObjectFormatter.appendAndRead
 * builds it from the stored session cookie.
 */
object PrefKeys {
    fun appendAndRead(sid: Any, utils: MiniAppManager.utils): String = ObjectFormatter.appendAndRead(sid, utils)

    fun coinBalanceKey(sid: Any, utils: MiniAppManager.utils): String = appendAndRead(sid, utils)

    fun keyFor(sid: Any, utils: MiniAppManager.utils): String = appendAndRead(sid, utils)
}
