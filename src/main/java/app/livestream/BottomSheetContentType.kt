package app.livestream

/** What the video player's bottom sheet shows; NULL when it is closed. */
enum class BottomSheetContentType {
    NULL, VIDEO, COMMENT, CREATOR, SETTINGS, LIVE_STREAM_PIN_CHAT
}
