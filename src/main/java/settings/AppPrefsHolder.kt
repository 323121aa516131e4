package settings

/** Notification look for the engagement SDK: icons and colour resources and three display switches. */
data class AppPrefsHolder(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val multipleNotificationsInDrawer: Boolean,
    val buildBackStack: Boolean,
    val showLargeIcon: Boolean,
)
