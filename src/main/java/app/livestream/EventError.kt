package app.livestream

/**
 * What a streaming dialog or event hands back: the bottom sheet content to open next (NULL on a plain dismiss).
 * BottomSheetContentType names the same values.
 */
enum class EventError {
    NULL, VIDEO, COMMENT, CREATOR, SETTINGS, LIVE_STREAM_PIN_CHAT
}
