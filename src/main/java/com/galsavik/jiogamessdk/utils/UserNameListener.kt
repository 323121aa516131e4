package com.galsavik.jiogamessdk.utils

/**
 * Told whether the gamer name may be changed now, as MiniAppManager.checkGamerNameChange reports
 * it: allowed enables the submit button, blocked disables it.
 */
interface UserNameListener : (Boolean, Long) -> Unit {
    fun enableSubmit()

    fun disableSubmit()

    override fun invoke(allowed: Boolean, elapsedDays: Long) {
        if (allowed) enableSubmit() else disableSubmit()
    }
}
