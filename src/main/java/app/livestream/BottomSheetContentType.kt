package app.livestream

/** What the video player's bottom sheet shows (NULL when it is closed): the values the dialogs hand back as EventError. */
typealias BottomSheetContentType = EventError
