package settings

/** Log settings for the engagement SDK: the log level and whether release builds log too. */
data class SpinResponseItem(val level: Int, val enabledForRelease: Boolean)
