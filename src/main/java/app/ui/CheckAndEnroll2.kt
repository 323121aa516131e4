package app.ui

/** What a tournament card does once UtilApi.checkAndJoin has signed the user in to the arena. */
interface CheckAndEnroll2 {
    fun enrollUser()
}
