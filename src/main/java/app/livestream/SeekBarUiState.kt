/*
 * Seek bar float progress and first-play flag, defaulting to zero and false.
 */
package app.livestream

data class SeekBarUiState(
    val progressStatus: Float = 0f,
    val isVideoPlayedForFirstTime: Boolean = false
)
