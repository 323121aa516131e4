package app.bottomsheet

/** What a video's bottom sheet (the showcase kebab menu) does for each of its options. */
interface BottomSheetActions {
    fun onShareClick()
    fun onAddToWatchLaterClick()
    fun onDownloadClick()
    fun onNotInterestedClick()
    fun onRemoveFromWatchLaterClick()
    fun onReportClick()
}
