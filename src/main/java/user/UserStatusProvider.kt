package user

import android.content.Context

/** Tells whether the app's user is new. */
object UserStatusProvider {
    private val userStatus = UserStatus()

    fun getUserStatus(): UserStatus = userStatus

    class UserStatus {
        /** New while the installed app has not been updated since its first install. */
        fun isNewUser(context: Context): Boolean {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return info.firstInstallTime == info.lastUpdateTime
        }
    }
}
