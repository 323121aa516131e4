package app.bottomsheet

/** What a video's bottom sheet (the showcase kebab menu, the player's sheets) does for each of its options. */
interface BottomSheetActions {
    fun onShareClick()
    fun onAddToWatchLaterClick()
    fun onDownloadClick()
    fun onNotInterestedClick()
    fun onRemoveFromWatchLaterClick()
    fun onReportClick()
    /** The player's settings option: its video quality sheet. */
    fun onSettingsClick() {}
}
